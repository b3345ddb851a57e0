/*
 * Request body of ExecuteGame, built by mutation. The question id is set, then submissions are
 * added to the list its getter returns, and each submission's answers are added to its own list
 * the same way. The two lists are final and start empty. No setter can replace them, and a fresh
 * request serializes them as empty arrays.
 */
package com.base.gamification.api.model;

import java.util.ArrayList;

/**
 * The answers of one quiz, sent with ExecuteGame.
 */
public final class QuizRequest {
    private String questionId = "";
    private final ArrayList<RecordQASubmission> recordQASubmission = new ArrayList<>();

    public final String getQuestionId() {
        return this.questionId;
    }

    public final void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public final ArrayList<RecordQASubmission> getRecordQASubmission() {
        return this.recordQASubmission;
    }

    public static final class RecordQASubmission {
        /**
         * Text, sent as given; nothing here fixes its unit or format.
         */
        private String timeUtilized = "";
        /**
         * Both counts start at 0, and nothing ties them together. For three questions with two
         * answered right, set totalQuestions to 3 and correctAnswers to 2, and add three
         * RequestObject entries.
         */
        private int correctAnswers;
        private int totalQuestions;
        private String titleId = "";
        /** Starts empty; each answer is added to this list. */
        private final ArrayList<RequestObject> requestObject = new ArrayList<>();

        public final String getTimeUtilized() {
            return this.timeUtilized;
        }

        public final void setTimeUtilized(String timeUtilized) {
            this.timeUtilized = timeUtilized;
        }

        public final int getCorrectAnswers() {
            return this.correctAnswers;
        }

        public final void setCorrectAnswers(int correctAnswers) {
            this.correctAnswers = correctAnswers;
        }

        public final int getTotalQuestions() {
            return this.totalQuestions;
        }

        public final void setTotalQuestions(int totalQuestions) {
            this.totalQuestions = totalQuestions;
        }

        public final String getTitleId() {
            return this.titleId;
        }

        public final void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public final ArrayList<RequestObject> getRequestObject() {
            return this.requestObject;
        }

        /** One answer: the question and the option chosen. */
        public static final class RequestObject {
            /**
             * Both ids start empty, so an answer added without calling the setters sends empty
             * strings.
             */
            private String questionId = "";
            private String optionId = "";

            public final String getQuestionId() {
                return this.questionId;
            }

            public final void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public final String getOptionId() {
                return this.optionId;
            }

            public final void setOptionId(String optionId) {
                this.optionId = optionId;
            }
        }
    }
}
