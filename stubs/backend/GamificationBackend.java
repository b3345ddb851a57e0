/*
 * Stand-in for the gamification backend, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the calls of com.base.gamification.api.ApiService. It keeps tokens,
 * each player's chances and reserved draws, and computes every answer from the request and the
 * games in games.json beside this file. The seed makes the reward draws repeatable.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GamificationBackend {
  public static final Path DEFAULT_DATA = Path.of("stubs", "backend", "games.json");

  private final JsonArray games;
  private final Random random;
  private final HttpServer server;
  private final Set<String> tokens = new HashSet<>();
  private final Map<String, Integer> chances = new HashMap<>();
  private final Map<String, JsonObject> reserved = new HashMap<>();
  /**
   * Each call answered: its path, with ListGames' LANG, ExecuteEvent's Action or Activity and
   * ExecuteGame's grade.
   */
  public final List<String> calls = new CopyOnWriteArrayList<>();

  public GamificationBackend(Path data, long seed, int port) throws IOException {
    games = JsonParser.parseString(Files.readString(data)).getAsJsonObject().getAsJsonArray("games");
    random = new Random(seed);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  /** The base URL that InitiateGame takes. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    try (exchange) {
      String path = exchange.getRequestURI().getPath().substring(1);
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      JsonObject answer;
      if (path.equals("token/")) {
        answer = token(body);
      } else if (!tokens.contains(bearer(exchange))) {
        answer = null;
      } else if (path.equals("ListGames")) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        path += " " + params(request).get("LANG");
        answer = listGames(request);
      } else if (path.endsWith("/viewOffers")) {
        answer = viewOffers(path.split("/")[0], exchange.getRequestHeaders().getFirst("Msisdn"));
      } else if (path.equals("ExecuteEvent")) {
        Map<String, String> params = params(JsonParser.parseString(body).getAsJsonObject());
        path += " " + params.getOrDefault("Action",
            params.getOrDefault("Activity", params.get("TCAction")));
        answer = executeEvent(params);
      } else if (path.startsWith("QuizGame/")) {
        answer = quiz(game(path.substring("QuizGame/".length())));
      } else if (path.equals("ExecuteGame")) {
        answer = executeGame(JsonParser.parseString(body).getAsJsonObject());
        path += " " + answer.get("respDesc").getAsString();
      } else {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      calls.add(path);
      if (answer == null) {
        exchange.sendResponseHeaders(path.equals("token/") ? 400 : 401, -1);
        return;
      }
      byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
  }

  private static String bearer(HttpExchange exchange) {
    String header = exchange.getRequestHeaders().getFirst("X-AUTHORIZATION");
    return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
  }

  private JsonObject token(String form) {
    Map<String, String> fields = new HashMap<>();
    for (String pair : form.split("&")) {
      String[] parts = pair.split("=", 2);
      if (parts.length == 2) {
        fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
            URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
      }
    }
    if (!"client_credentials".equals(fields.get("grant_type"))) {
      return null;
    }
    String token = UUID.randomUUID().toString();
    tokens.add(token);
    JsonObject answer = new JsonObject();
    answer.addProperty("access_token", token);
    answer.addProperty("token_type", "Bearer");
    answer.addProperty("expires_in", "3600");
    answer.addProperty("scope", "games");
    answer.addProperty("refresh_token", "");
    return answer;
  }

  /** The query parameters, or with a search filter its fields, by name. */
  private static Map<String, String> params(JsonObject request) {
    Map<String, String> values = new HashMap<>();
    for (String list : new String[] {"queryParams", "searchFilter"}) {
      if (request.has(list)) {
        for (JsonElement item : request.getAsJsonArray(list)) {
          JsonObject param = item.getAsJsonObject();
          if (param.has("name") && param.has("value")) {
            values.put(param.get("name").getAsString(), param.get("value").getAsString());
          }
        }
      }
    }
    return values;
  }

  private JsonObject game(String gameId) {
    for (JsonElement game : games) {
      if (game.getAsJsonObject().get("gameId").getAsString().equals(gameId)) {
        return game.getAsJsonObject();
      }
    }
    return null;
  }

  private int chancesOf(String msisdn, JsonObject game) {
    return chances.computeIfAbsent(msisdn + "/" + game.get("gameId").getAsString(),
        key -> game.get("chancesPerPlayer").getAsInt());
  }

  private static JsonObject envelope(String code, String description) {
    JsonObject answer = new JsonObject();
    answer.addProperty("requestId", UUID.randomUUID().toString());
    answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
    answer.addProperty("respCode", code);
    answer.addProperty("respDesc", description);
    return answer;
  }

  private static JsonArray images(String name) {
    JsonObject image = new JsonObject();
    image.addProperty("name", name);
    image.addProperty("idType", "IMAGE");
    JsonArray images = new JsonArray();
    images.add(image);
    return images;
  }

  private JsonObject listGames(JsonObject request) {
    Map<String, String> params = params(request);
    JsonObject game = game(params.get("gameId"));
    JsonArray found = new JsonArray();
    if (game != null && game.get("gameType").getAsString().equals(params.get("GameType"))) {
      JsonObject details = new JsonObject();
      details.addProperty("name", game.get("name").getAsString());
      details.addProperty("description", game.get("description").getAsString());
      details.add("imageList", images(game.get("background").getAsString()));
      JsonObject entry = new JsonObject();
      entry.addProperty("availableChances", chancesOf(params.get("Msisdn"), game));
      entry.addProperty("gameStatus", "ACTIVE");
      entry.add("displayDetails", details);
      found.add(entry);
    }
    JsonObject answer = found.isEmpty()
        ? envelope("SC0404", "No such game") : envelope("SC0000", "Success");
    JsonObject detail = new JsonObject();
    detail.add("games", found);
    answer.add("responseDetail", detail);
    return answer;
  }

  private JsonObject viewOffers(String gameId, String msisdn) {
    JsonObject game = game(gameId);
    if (game == null) {
      return envelope("SC0404", "No such game");
    }
    JsonArray offers = new JsonArray();
    for (JsonElement item : game.getAsJsonArray("offers")) {
      JsonObject offer = item.getAsJsonObject();
      JsonObject listed = new JsonObject();
      listed.addProperty("rewardId", offer.get("rewardId").getAsString());
      listed.addProperty("rewardTitle", offer.get("rewardTitle").getAsString());
      listed.addProperty("defaultReward", offer.has("defaultReward"));
      offers.add(listed);
    }
    JsonObject answer = envelope("SC0000", "Success");
    answer.addProperty("chancesRemaining", String.valueOf(chancesOf(msisdn, game)));
    answer.add("offers", offers);
    return answer;
  }

  private JsonObject executeEvent(Map<String, String> params) {
    JsonObject game = game(params.get("GAME"));
    if (game == null) {
      return envelope("SC0404", "No such game");
    }
    if ("View".equals(params.get("TCAction"))) {
      return terms(game);
    }
    if (!"AssignReward".equals(params.get("Activity"))) {
      return envelope("SC0400", "Unknown activity");
    }
    String msisdn = params.get("Msisdn");
    String key = msisdn + "/" + game.get("gameId").getAsString();
    int left = chancesOf(msisdn, game);
    String action = params.get("Action");
    if ("commit".equals(action)) {
      JsonObject offer = reserved.remove(key);
      if (offer == null) {
        return envelope("SC0409", "Nothing is reserved to commit");
      }
      chances.put(key, left - 1);
      return reward(offer, left - 1);
    }
    if (left < 1) {
      return envelope("SC0429", "You have no chances left for this game");
    }
    JsonArray offers = game.getAsJsonArray("offers");
    JsonObject offer = offers.get(random.nextInt(offers.size())).getAsJsonObject();
    if ("reserve".equals(action)) {
      reserved.put(key, offer);
      return reward(offer, left - 1);
    }
    chances.put(key, left - 1);
    return reward(offer, left - 1);
  }

  private static JsonObject reward(JsonObject offer, int left) {
    boolean none = offer.has("defaultReward");
    JsonObject answer = none
        ? envelope("SC0001", "No reward this time") : envelope("SC0000", "Reward assigned");
    JsonObject details = new JsonObject();
    details.addProperty("description", offer.get("description").getAsString());
    details.add("imageList", images(offer.get("image").getAsString()));
    JsonArray detailsList = new JsonArray();
    detailsList.add(details);
    JsonObject result = new JsonObject();
    result.addProperty("achievmentId", offer.get("rewardId").getAsString());
    result.addProperty("chancesRemaining", String.valueOf(left));
    result.addProperty("rewardType", offer.get("rewardType").getAsInt());
    result.add("displayDetails", detailsList);
    JsonArray results = new JsonArray();
    results.add(result);
    answer.add("responseObject", results);
    return answer;
  }

  private static JsonObject terms(JsonObject game) {
    JsonArray conditions = new JsonArray();
    int id = 1;
    for (JsonElement text : game.getAsJsonArray("terms")) {
      JsonObject condition = new JsonObject();
      condition.addProperty("id", String.valueOf(id++));
      condition.addProperty("terms", text.getAsString());
      conditions.add(condition);
    }
    JsonObject detail = new JsonObject();
    detail.add("tncConditionsDTOs", conditions);
    JsonObject answer = envelope("SC0000", "Success");
    answer.add("responseDetail", detail);
    return answer;
  }

  private static JsonObject quiz(JsonObject game) {
    if (game == null || !game.has("quiz")) {
      return envelope("SC0404", "No such quiz");
    }
    JsonObject quiz = game.getAsJsonObject("quiz");
    JsonArray questionaire = new JsonArray();
    for (JsonElement item : quiz.getAsJsonArray("questions")) {
      JsonObject question = item.getAsJsonObject();
      JsonArray options = new JsonArray();
      int optionId = 1;
      for (JsonElement text : question.getAsJsonArray("options")) {
        JsonObject option = new JsonObject();
        option.addProperty("optionId", optionId);
        option.addProperty("option", text.getAsString());
        option.addProperty("correctAnswer", optionId == question.get("answer").getAsInt());
        options.add(option);
        optionId++;
      }
      JsonObject listed = new JsonObject();
      listed.addProperty("questionId", question.get("questionId").getAsString());
      listed.addProperty("question", question.get("question").getAsString());
      listed.addProperty("questionType", quiz.get("questionType").getAsString());
      listed.add("options", options);
      questionaire.add(listed);
    }
    JsonObject details = new JsonObject();
    details.addProperty("numberOfQuestions", questionaire.size());
    details.addProperty("questionId", quiz.get("questionId").getAsString());
    details.addProperty("questionType", quiz.get("questionType").getAsString());
    details.addProperty("timeBound", true);
    details.addProperty("timeToComplete", quiz.get("timeToComplete").getAsInt());
    details.add("questionaire", questionaire);
    JsonObject answer = new JsonObject();
    answer.addProperty("categoryId", Integer.parseInt(game.get("gameId").getAsString()));
    answer.add("questionDetails", details);
    return answer;
  }

  /** Grades the last submission's answers against the quiz's own key. */
  private JsonObject executeGame(JsonObject request) {
    JsonObject game = null;
    for (JsonElement item : games) {
      JsonObject candidate = item.getAsJsonObject();
      if (candidate.has("quiz") && candidate.getAsJsonObject("quiz").get("questionId")
          .getAsString().equals(request.get("questionId").getAsString())) {
        game = candidate;
      }
    }
    JsonArray submissions = request.getAsJsonArray("recordQASubmission");
    if (game == null || submissions.isEmpty()) {
      return envelope("SC0404", "No such quiz");
    }
    Map<String, Integer> given = new HashMap<>();
    for (JsonElement item : submissions.get(submissions.size() - 1).getAsJsonObject()
        .getAsJsonArray("requestObject")) {
      JsonObject answer = item.getAsJsonObject();
      given.put(answer.get("questionId").getAsString(), answer.get("optionId").getAsInt());
    }
    int right = 0;
    JsonArray questions = game.getAsJsonObject("quiz").getAsJsonArray("questions");
    for (JsonElement item : questions) {
      JsonObject question = item.getAsJsonObject();
      Integer option = given.get(question.get("questionId").getAsString());
      if (option != null && option == question.get("answer").getAsInt()) {
        right++;
      }
    }
    if (right < questions.size()) {
      return envelope("SC0002", right + " of " + questions.size() + " answers right");
    }
    return reward(game.getAsJsonArray("offers").get(0).getAsJsonObject(), 0);
  }
}
