/*
 * Mutable tree describing a quiz: a category id and one QuestionDetails. QuestionDetails carries
 * quiz-wide settings (question count, time-limit flag and duration) and a list of Questionaire
 * entries, each with its own list of Option answers. Every level is built through an all-arguments
 * constructor and can be changed later through setters. Nothing has a default value, so any
 * reference passed as null stays null. Lists are stored and returned as given, so the caller and
 * this tree share the same list objects.
 */
package com.base.gamification.api.model;

import java.util.ArrayList;

public final class QuizResponse {
    private int categoryId;
    private QuizResponse.QuestionDetails questionDetails;

    /**
     * Stores both arguments without checks; a null questionDetails makes getQuestionDetails return
     * null.
     */
    public QuizResponse(int categoryId, QuizResponse.QuestionDetails questionDetails) {
        super();
        this.categoryId = categoryId;
        this.questionDetails = questionDetails;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final QuizResponse.QuestionDetails getQuestionDetails() {
        return this.questionDetails;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setQuestionDetails(QuizResponse.QuestionDetails questionDetails) {
        this.questionDetails = questionDetails;
    }

    /**
     * numberOfQuestions is stored apart from questionaire, so nothing here keeps it equal to
     * questionaire.size(). For example, a quiz built with 5 and a three-entry list reports both
     * values unchanged.
     */
    public static final class QuestionDetails {
        private int numberOfQuestions;
        private String questionId;
        private String questionType;
        private ArrayList<QuizResponse.QuestionDetails.Questionaire> questionaire;
        /**
         * timeBound and timeToComplete are independent of each other: timeToComplete is kept even
         * when timeBound is false, and this code fixes no unit for it.
         */
        private boolean timeBound;
        private int timeToComplete;

        /**
         * Parameter order matches the field declarations: count, id, type, list, flag, duration.
         */
        public QuestionDetails(int numberOfQuestions, String questionId, String questionType, ArrayList<QuizResponse.QuestionDetails.Questionaire> questionaire, boolean timeBound, int timeToComplete) {
            super();
            this.numberOfQuestions = numberOfQuestions;
            this.questionId = questionId;
            this.questionType = questionType;
            this.questionaire = questionaire;
            this.timeBound = timeBound;
            this.timeToComplete = timeToComplete;
        }

        public final int getNumberOfQuestions() {
            return this.numberOfQuestions;
        }

        public final String getQuestionId() {
            return this.questionId;
        }

        public final String getQuestionType() {
            return this.questionType;
        }

        public final ArrayList<QuizResponse.QuestionDetails.Questionaire> getQuestionaire() {
            return this.questionaire;
        }

        public final boolean getTimeBound() {
            return this.timeBound;
        }

        public final int getTimeToComplete() {
            return this.timeToComplete;
        }

        public final void setNumberOfQuestions(int numberOfQuestions) {
            this.numberOfQuestions = numberOfQuestions;
        }

        public final void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public final void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public final void setQuestionaire(ArrayList<QuizResponse.QuestionDetails.Questionaire> questionaire) {
            this.questionaire = questionaire;
        }

        public final void setTimeBound(boolean timeBound) {
            this.timeBound = timeBound;
        }

        public final void setTimeToComplete(int timeToComplete) {
            this.timeToComplete = timeToComplete;
        }

        /**
         * Its questionId and questionType are separate from the fields of the same name in
         * QuestionDetails, and the code links neither pair.
         */
        public static final class Questionaire {
            private String question;
            private String questionId;
            private String questionType;
            private ArrayList<QuizResponse.QuestionDetails.Questionaire.Option> options;

            /**
             * Takes options first, ahead of the question text, which differs from the field
             * declaration order. Putting the list in another position will not compile, but
             * swapping any of the three strings compiles and silently stores text under the wrong
             * field.
             */
            public Questionaire(ArrayList<QuizResponse.QuestionDetails.Questionaire.Option> options, String question, String questionId, String questionType) {
                super();
                this.options = options;
                this.question = question;
                this.questionId = questionId;
                this.questionType = questionType;
            }

            public final String getQuestion() {
                return this.question;
            }

            public final String getQuestionId() {
                return this.questionId;
            }

            public final String getQuestionType() {
                return this.questionType;
            }

            public final ArrayList<QuizResponse.QuestionDetails.Questionaire.Option> getOptions() {
                return this.options;
            }

            public final void setOptions(ArrayList<QuizResponse.QuestionDetails.Questionaire.Option> options) {
                this.options = options;
            }

            public final void setQuestion(String question) {
                this.question = question;
            }

            public final void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public final void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            /**
             * correctAnswer is a flag on each option, so a question may carry zero, one or several
             * options marked correct. Nothing here enforces a single right answer or unique
             * optionId values within a question.
             */
            public static final class Option {
                private boolean correctAnswer;
                private String option;
                private int optionId;

                public Option(boolean correctAnswer, String option, int optionId) {
                    super();
                    this.correctAnswer = correctAnswer;
                    this.option = option;
                    this.optionId = optionId;
                }

                public final boolean getCorrectAnswer() {
                    return this.correctAnswer;
                }

                public final String getOption() {
                    return this.option;
                }

                public final int getOptionId() {
                    return this.optionId;
                }

                public final void setCorrectAnswer(boolean correctAnswer) {
                    this.correctAnswer = correctAnswer;
                }

                public final void setOption(String option) {
                    this.option = option;
                }

                public final void setOptionId(int optionId) {
                    this.optionId = optionId;
                }
            }
        }
    }
}
