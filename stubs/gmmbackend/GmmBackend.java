// Stand-in for the app's backend (the server MBusinessConfig.getBaseUrl() points at), which can't
// be reached here. A small HTTP server that listens on 127.0.0.1 only and answers in the envelopes
// the app parses, {code,msg,data} and {code,msg,rows,total}. Its data is seeded from seed.json and
// then changed by the calls (State). The SMS gateway can't be reached either: codes sent are
// printed to the console.
//
// Run:  java -cp <classes>:<stubs>:gson.jar gmmbackend.GmmBackend 8080
// Test: GmmBackend b = GmmBackend.start(0); ... b.baseUrl(); b.lastSmsCode(phone); b.stop();
package gmmbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's API from memory. Each request's path is looked up in a route table keyed by
 * exact path, so every path has exactly one method. A non-multipart body is parsed as JSON, and a
 * body that fails to parse becomes null. Then, under the State lock, a Bearer token is resolved to
 * a user id and the handler runs. Missing routes, wrong methods, REQUIRED routes without a known
 * token and handler exceptions answer codes 404, 405, 401 and 500 inside a JSON envelope with HTTP
 * status 200. GETs under /resource/oss/file/ skip routing and send stored bytes, or a real 404.
 */
public class GmmBackend {

    /** 接口处理函数 */
    interface Handler {
        JsonObject handle(Req r);
    }

    /** NONE：不看令牌；OPTIONAL：有有效令牌就认出调用者；REQUIRED：没有有效令牌答 401 */
    enum Auth { NONE, OPTIONAL, REQUIRED }

    private static class Route {
        final String method; final Auth auth; final Handler handler;
        Route(String method, Auth auth, Handler handler) { this.method = method; this.auth = auth; this.handler = handler; }
    }

    /** 一次请求：GET 参数在 query，JSON 请求在 body，上传在 raw */
    static class Req {
        String method, path, contentType;
        Map<String, String> query = new HashMap<>();
        JsonElement body;
        byte[] raw;
        Long userId;

        /** 先查 query，再查 JSON 对象体；没有或为 null 时返回 null */
        String param(String key) {
            String v = query.get(key);
            if (v != null) return v;
            if (body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(key);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
    }

    private final State state;
    private final Api api;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();

    private GmmBackend(int port) throws IOException {
        state = State.load();
        api = new Api(state);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "gmm-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        state.baseUrl = baseUrl();
        registerRoutes();
    }

    private void registerRoutes() {
        Auth N = Auth.NONE, O = Auth.OPTIONAL, R = Auth.REQUIRED;
        // 登录、验证码、密码、手机号
        route("GET", "/resource/sms/code", N, api::smsCode);
        route("POST", "/auth/smsLogin", N, api::smsLogin);
        route("POST", "/auth/login", N, api::login);
        route("POST", "/system/user/front/forgetPassword", O, api::forgetPassword);
        route("POST", "/system/user/front/updatePassword", R, api::updatePassword);
        route("POST", "/system/user/front/updateMobile", R, api::updateMobile);
        // 用户、头像、昵称
        route("GET", "/system/user/front/getUserInfo", R, api::userInfo);
        route("POST", "/resource/oss/upload", R, api::upload);
        route("POST", "/system/user/front/updateUserInfo", R, api::updateUserInfo);
        // 首页
        route("GET", "/system/navigation/front/list", O, api::navigation);
        route("GET", "/system/banner/front/list", O, api::banners);
        route("POST", "/es/pushProduct/front/getRecommend", O, api::recommendProducts);
        route("POST", "/user/companyAuth/front/getRecommendMerchantInfo", O, api::recommendMerchants);
        route("GET", "/user/companyAuth/front/getCompanyContactPhone", O, api::contactPhone);
        route("GET", "/system/information/front/list", O, api::newsList);
        // 商户店铺
        route("POST", "/system/user/front/getMerchantInfo", O, api::merchantInfo);
        route("GET", "/user/nursery/front/listByUserId", O, api::nurseriesOfUser);
        route("GET", "/es/pushProduct/front/companyDetail/categoryList", O, api::merchantCategories);
        route("POST", "/es/pushProduct/front/companyDetail/getAll", O, api::merchantProducts);
        route("POST", "/user/favorite/front/favorite", R, api::favorite);
        route("POST", "/user/favorite/front/unFavorite", R, api::unFavorite);
        // 视频、苗木
        route("POST", "/es/pushProduct/front/query", O, api::productQuery);
        route("POST", "/es/pushProduct/front/favorite/query", R, api::productFavorites);
        // 消息
        route("GET", "/user/msg/front/list", R, api::msgCategories);
        route("GET", "/user/msg/front/listByType", R, api::msgByType);
        route("POST", "/user/msg/front/read", R, api::msgRead);
        route("GET", "/user/msg/front/readAll", R, api::msgReadAll);
        // 我的、签到、苗币
        route("GET", "/user/vipLevelAuthConfig/front/getList", R, api::vipRights);
        route("GET", "/user/vipLevelConfig/front/list", R, api::vipLevels);
        route("GET", "/user/account/front/get", R, api::account);
        route("GET", "/user/signRecord/front/sign", R, api::sign);
        route("GET", "/user/accountRecord/front/list", R, api::accountRecords);
        // 收藏、足迹
        route("GET", "/es/userCompany/front/favorite/query", R, api::storeFavorites);
        route("GET", "/system/information/front/favorite/query", R, api::newsFavorites);
        route("POST", "/es/pushProduct/front/browse/query", R, api::productFootprints);
        route("POST", "/user/companyAuth/front/storeFootPrint", R, api::storeFootprints);
        // 我的苗木、苗圃
        route("GET", "/es/nursery/front/list", R, api::myNurseries);
        route("POST", "/es/pushProduct/front/self/query", R, api::myProducts);
        route("POST", "/user/nursery/front/add", R, api::nurseryAdd);
        route("POST", "/user/nursery/front/edit", R, api::nurseryEdit);
        route("POST", "/user/nursery/front/batchRemove", R, api::nurseryRemove);
        // 收货地址
        route("POST", "/user/receiveAddress/front/list", R, api::addressList);
        route("POST", "/user/receiveAddress/front/add", R, api::addressAdd);
        route("POST", "/user/receiveAddress/front/update", R, api::addressUpdate);
        route("POST", "/user/receiveAddress/front/batchRemove", R, api::addressRemove);
        // 充值、支付
        route("POST", "/pay/payTrade/front/recharge/configList", R, api::rechargePackages);
        route("GET", "/pay/payTrade/front/getChannelList", R, api::payChannels);
        route("POST", "/pay/payTrade/front/recharge/pre", R, api::rechargePre);
        route("POST", "/pay/payTrade/front/vip/pre", R, api::vipPre);
        route("POST", "/pay/payTrade/front/companyAuth/pre", R, api::companyAuthPre);
    }

    private void route(String method, String path, Auth auth, Handler handler) {
        routes.put(path, new Route(method, auth, handler));
    }

    // ------------------------------ 启停与测试用的读取 ------------------------------

    /** 在 127.0.0.1:port 启动（0 = 任选空闲端口） */
    public static GmmBackend start(int port) throws IOException {
        GmmBackend b = new GmmBackend(port);
        b.server.start();
        System.out.println("[gmm-backend] listening on " + b.baseUrl());
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** 给 debug.gmm.baseurl 用的基础地址，如 http://127.0.0.1:8080 */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** 最近一次发给这个手机号的验证码（任何用途）；没有则 null */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            for (int i = state.smsCodes.size() - 1; i >= 0; i--) {
                if (state.smsCodes.get(i).phone.equals(phone)) return state.smsCodes.get(i).code;
            }
            return null;
        }
    }

    /** 手机号对应的用户 id；没有则 null */
    public String userIdOfPhone(String phone) {
        synchronized (state) {
            State.User u = state.userByPhone(phone);
            return u == null ? null : String.valueOf(u.userId);
        }
    }

    /** 用户的苗币余额 */
    public double coinNum(String userId) {
        synchronized (state) {
            return state.coinNum(Long.parseLong(userId));
        }
    }

    /** 上架一件与 likeId 相同、标题不同的新苗木（如同商户刚发布）；返回新 id */
    public long addProduct(long likeId, String title) {
        synchronized (state) {
            State.Product like = state.products.get(likeId);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            State.Product p = gson.fromJson(gson.toJson(like), State.Product.class);
            p.id = state.nextId("product");
            p.title = title;
            p.createTime = State.now();
            state.products.put(p.id, p);
            return p.id;
        }
    }

    /** 用户的订单状态（unpaid / paid），按下单先后 */
    public java.util.List<String> orderStatusesOf(String userId) {
        synchronized (state) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (State.Order o : state.orders.values()) if (o.userId == Long.parseLong(userId)) out.add(o.status);
            return out;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        GmmBackend b = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        new CountDownLatch(1).await();
    }

    // ------------------------------ 传输 ------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.raw = State.readAll(ex.getRequestBody());
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    r.query.put(k, v);
                }
            }
            if (r.path.startsWith("/resource/oss/file/") && "GET".equals(r.method)) {
                serveFile(ex, r.path.substring("/resource/oss/file/".length()));
                return;
            }
            JsonObject answer;
            Route route = routes.get(r.path);
            if (route == null) {
                answer = Api.fail(404, "接口不存在：" + r.path);
            } else if (!route.method.equals(r.method)) {
                answer = Api.fail(405, "请求方式不支持：" + r.method);
            } else {
                if (r.raw.length > 0 && (r.contentType == null || !r.contentType.startsWith("multipart/"))) {
                    try {
                        r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                    } catch (RuntimeException bad) {
                        r.body = null;
                    }
                }
                synchronized (state) {
                    if (route.auth != Auth.NONE) r.userId = userOfToken(ex.getRequestHeaders().getFirst("Authorization"));
                    if (route.auth == Auth.REQUIRED && r.userId == null) {
                        answer = Api.fail(401, "登录状态已过期，请重新登录");
                    } else {
                        answer = route.handler.handle(r);
                    }
                }
            }
            System.out.println("[gmm-backend] " + r.method + " " + r.path + " -> " + answer.get("code"));
            send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8",
                    Api.fail(500, "服务器内部错误").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Long userOfToken(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        return state.tokens.get(header.substring("Bearer ".length()).trim());
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        State.Upload f;
        synchronized (state) {
            f = state.files.get(name);
        }
        if (f == null) {
            send(ex, 404, "application/json;charset=UTF-8", Api.fail(404, "文件不存在").toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType, f.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
