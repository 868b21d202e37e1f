// Part of the backend stand-in (see GmmBackend): its endpoints. Each reads the request, changes
// State and answers with the fields the app parses. GmmBackend knows the caller by its token
// (r.userId); an endpoint that needs a login always gets an r.userId here.
package gmmbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import gmmbackend.GmmBackend.Req;
import gmmbackend.State.Address;
import gmmbackend.State.CoinRecord;
import gmmbackend.State.Favorite;
import gmmbackend.State.Footprint;
import gmmbackend.State.Message;
import gmmbackend.State.MsgType;
import gmmbackend.State.News;
import gmmbackend.State.Nursery;
import gmmbackend.State.Order;
import gmmbackend.State.PayChannel;
import gmmbackend.State.Product;
import gmmbackend.State.Purchase;
import gmmbackend.State.RechargePackage;
import gmmbackend.State.Region;
import gmmbackend.State.SmsCode;
import gmmbackend.State.Upload;
import gmmbackend.State.User;
import gmmbackend.State.VipLevel;
import gmmbackend.State.VipRight;

class Api {

    private static final Set<String> SMS_TYPES = new HashSet<>(Arrays.asList("login", "forget_password", "update_password", "update_mobile"));
    private static final Set<String> FAVORITE_TYPES = new HashSet<>(Arrays.asList("push", "pull", "store", "information"));

    private final State s;

    Api(State s) {
        this.s = s;
    }

    // ------------------------------ 信封 ------------------------------

    static JsonObject ok() {
        return obj("code", 200, "msg", "操作成功");
    }

    static JsonObject ok(Object data) {
        JsonObject o = ok();
        put(o, "data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    static JsonObject fail(String msg) {
        return fail(500, msg);
    }

    /** 分页：pageNum 从 1 起，pageSize 默认 10 */
    static JsonObject page(List<JsonObject> all, Req r) {
        int pageNum = Math.max(1, toInt(r.param("pageNum"), 1));
        int pageSize = Math.max(1, toInt(r.param("pageSize"), 10));
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) rows.add(all.get(i));
        JsonObject o = obj("code", 200, "msg", "查询成功");
        o.add("rows", rows);
        o.addProperty("total", all.size());
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) o.add(key, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(key, (Number) v);
        else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
        else o.addProperty(key, v.toString());
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long toLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static Double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** 批量删除等接口的 JSON 数组体：元素可以是数字或字符串 */
    static List<Long> idList(Req r) {
        List<Long> ids = new ArrayList<>();
        if (r.body != null && r.body.isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray()) {
                if (e.isJsonPrimitive()) ids.add(toLong(e.getAsString()));
            }
        }
        return ids;
    }

    private static final Comparator<String> DESC = Comparator.nullsLast(Comparator.<String>reverseOrder());

    // ------------------------------ 登录、验证码、密码、手机号 ------------------------------

    /** 验证码接口的错误文字 App 读 message */
    private static JsonObject smsFail(String msg) {
        JsonObject o = fail(msg);
        o.addProperty("message", msg);
        return o;
    }

    JsonObject smsCode(Req r) {
        String phone = r.param("phoneNumber");
        String type = r.param("smsType");
        if (type == null || !SMS_TYPES.contains(type)) return smsFail("验证码类型不正确");
        if (phone == null || !phone.matches("1\\d{10}")) return smsFail("手机号格式不正确");
        User u = s.userByPhone(phone);
        if (u == null && (type.equals("forget_password") || type.equals("update_password"))) return smsFail("该手机号未注册");
        if (u != null && type.equals("update_mobile")) return smsFail("该手机号已被使用");
        SmsCode c = new SmsCode();
        c.phone = phone;
        c.smsType = type;
        c.code = s.randomDigits(6);
        c.expiresAt = System.currentTimeMillis() + s.config.smsCodeMinutes * 60_000L;
        s.smsCodes.add(c);
        // 短信网关连不上：验证码打印到控制台
        System.out.println("[gmm-backend] SMS " + type + " code for " + phone + ": " + c.code);
        return ok();
    }

    /** 核对并用掉验证码；通过返回 null，否则返回错误文字 */
    private String useCode(String phone, String type, String code) {
        if (empty(code)) return "验证码不能为空";
        for (int i = s.smsCodes.size() - 1; i >= 0; i--) {
            SmsCode c = s.smsCodes.get(i);
            if (!c.phone.equals(phone) || !c.smsType.equals(type)) continue;
            if (c.used) return "验证码已使用，请重新获取";
            if (System.currentTimeMillis() > c.expiresAt) return "验证码已过期";
            if (!c.code.equals(code.trim())) return "验证码错误";
            c.used = true;
            return null;
        }
        return "请先获取验证码";
    }

    private JsonObject tokenFor(User u) {
        String token = s.randomHex(16);
        s.tokens.put(token, u.userId);
        return ok(obj("access_token", token));
    }

    JsonObject smsLogin(Req r) {
        String phone = r.param("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String err = useCode(phone, "login", r.param("smsCode"));
        if (err != null) return fail(err);
        User u = s.userByPhone(phone);
        if (u == null) {
            // 没有注册页：验证码登录的新手机号自动建号
            u = new User();
            u.userId = s.nextId("user");
            u.phone = phone;
            u.nickName = "";
            u.vipLevelCode = "v0";
            u.vipEndTime = "";
            u.createTime = State.now();
            s.users.put(u.userId, u);
        }
        return tokenFor(u);
    }

    JsonObject login(Req r) {
        User u = s.userByPhone(r.param("username"));
        String password = r.param("password");
        if (u == null || u.password == null || !u.password.equals(password)) return fail("用户名或密码错误");
        return tokenFor(u);
    }

    JsonObject forgetPassword(Req r) {
        String phone = r.param("phoneNumber");
        String password = r.param("password");
        User u = s.userByPhone(phone);
        if (u == null) return fail("该手机号未注册");
        if (empty(password)) return fail("密码不能为空");
        String err = useCode(phone, "forget_password", r.param("smsCode"));
        if (err != null) return fail(err);
        u.password = password;
        return ok();
    }

    JsonObject updatePassword(Req r) {
        User u = s.users.get(r.userId);
        String phone = r.param("phoneNumber");
        String password = r.param("password");
        if (!u.phone.equals(phone)) return fail("手机号与当前账号不一致");
        if (empty(password)) return fail("密码不能为空");
        String err = useCode(phone, "update_password", r.param("smsCode"));
        if (err != null) return fail(err);
        u.password = password;
        return ok();
    }

    JsonObject updateMobile(Req r) {
        User u = s.users.get(r.userId);
        String phone = r.param("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (s.userByPhone(phone) != null) return fail("该手机号已被使用");
        String err = useCode(phone, "update_mobile", r.param("smsCode"));
        if (err != null) return fail(err);
        u.phone = phone;
        return ok();
    }

    // ------------------------------ 用户、头像、昵称 ------------------------------

    JsonObject userInfo(Req r) {
        User u = s.users.get(r.userId);
        int pulls = 0, pushes = 0, favs = 0, prints = 0;
        for (Purchase p : s.seed.purchases) if (p.userId == u.userId) pulls++;
        for (Product p : s.products.values()) if (p.userId == u.userId) pushes++;
        for (Favorite f : s.favorites) if (f.userId == u.userId) favs++;
        for (Footprint f : s.footprints) if (f.userId == u.userId) prints++;
        return ok(obj(
                "userId", String.valueOf(u.userId),
                "username", u.phone,
                "nickName", u.nickName == null ? "" : u.nickName,
                "headUrl", s.url(u.avatar),
                "authType", u.authType,
                "companyAuthType", u.companyAuthType,
                "companyName", u.company == null ? "" : u.company.companyName,
                "userCompanyAuthDTO", companyDto(u),
                "vipLevelCode", u.vipLevelCode,
                "vipEndTime", u.vipEndTime == null ? "" : u.vipEndTime,
                "vipState", Integer.parseInt(s.vipState(u)),
                "pullProductNum", String.valueOf(pulls),
                "pushProductNum", String.valueOf(pushes),
                "favoriteNum", String.valueOf(favs),
                "footPrintNum", String.valueOf(prints),
                "storeBeFavoriteNum", String.valueOf(s.favoriteCount("store", u.userId))));
    }

    JsonObject upload(Req r) {
        Part part = filePart(r.raw, r.contentType, "file");
        if (part == null || part.data.length == 0) return fail("请选择要上传的文件");
        String ext = ".jpg";
        if (part.filename != null && part.filename.lastIndexOf('.') > 0) {
            ext = part.filename.substring(part.filename.lastIndexOf('.')).toLowerCase();
            if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = ".jpg";
        }
        Upload up = new Upload();
        up.ossId = String.valueOf(s.nextId("oss"));
        up.fileName = "up_" + up.ossId + ext;
        up.contentType = part.contentType != null ? part.contentType : "application/octet-stream";
        up.owner = r.userId;
        up.bytes = part.data;
        s.uploads.put(up.ossId, up);
        s.files.put(up.fileName, up);
        return ok(obj("url", s.url(up.fileName), "fileName", up.fileName, "ossId", up.ossId));
    }

    JsonObject updateUserInfo(Req r) {
        User u = s.users.get(r.userId);
        String avatar = r.param("avatar");
        String nickName = r.param("nickName");
        if (avatar == null && nickName == null) return fail("没有要修改的内容");
        Upload up = null;
        if (avatar != null) {
            up = s.uploads.get(avatar);
            if (up == null || up.owner != u.userId) return fail("头像文件不存在");
        }
        if (nickName != null && nickName.trim().isEmpty()) return fail("昵称不能为空");
        if (up != null) u.avatar = up.fileName;
        if (nickName != null) u.nickName = nickName.trim();
        return ok();
    }

    // ------------------------------ 首页 ------------------------------

    JsonObject navigation(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Nav n : s.seed.navigation) {
            list.add(obj("title", n.title, "ossUrl", s.url(n.ossUrl), "url", n.url, "jumpType", n.jumpType, "status", n.status));
        }
        return ok(arr(list));
    }

    JsonObject banners(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Banner b : s.seed.banners) list.add(obj("ossUrl", s.url(b.ossUrl), "url", b.url, "jumpType", b.jumpType));
        return ok(arr(list));
    }

    /** 公开的苗木（展示中 type 1），新发布的在前 */
    private List<Product> onDisplay() {
        List<Product> list = new ArrayList<>();
        for (Product p : s.products.values()) if (p.type == 1) list.add(p);
        list.sort(newestProductFirst());
        return list;
    }

    private static Comparator<Product> newestProductFirst() {
        return Comparator.comparing((Product p) -> p.createTime, DESC).thenComparing(p -> -p.id);
    }

    private JsonObject productRow(Product p) {
        User owner = s.users.get(p.userId);
        Nursery n = s.nurseries.get(p.userNurseryId);
        Region rg = s.region(n != null ? n.districtCode : owner != null && owner.company != null ? owner.company.districtCode : null);
        StringBuilder oss = new StringBuilder();
        for (String name : p.ossUrls) oss.append(oss.length() == 0 ? "" : ",").append(s.url(name));
        JsonArray attrs = new JsonArray();
        for (State.Attr a : p.attributeDocuments) {
            attrs.add(obj("attributeName", a.attributeName, "minValue", a.minValue, "maxValue", a.maxValue, "unit", a.unit));
        }
        return obj(
                "id", String.valueOf(p.id),
                "pushProductId", String.valueOf(p.id),
                "baseProductId", String.valueOf(p.baseProductId),
                "productNo", "GY" + p.id,
                "userId", String.valueOf(p.userId),
                "userNurseryId", String.valueOf(p.userNurseryId),
                "title", p.title,
                "categoryId", p.categoryId,
                "categoryName", s.categoryNames.get(p.categoryId),
                "ossUrls", oss.toString(),
                "isVideo", p.isVideo,
                "priceType", p.priceType,
                "priceMin", p.priceMin,
                "priceMax", p.priceMax,
                "pushNum", String.valueOf(p.pushNum),
                "beFavoriteNum", String.valueOf(s.favoriteCount("push", p.id)),
                "attributeDocuments", attrs,
                "province", rg.province,
                "city", rg.city,
                "companyName", owner == null ? "" : owner.company != null ? owner.company.companyName : owner.nickName,
                "authType", owner == null ? 0 : owner.authType,
                "companyAuthType", owner == null ? 0 : owner.companyAuthType,
                "vipLevel", owner == null ? "" : owner.vipLevelCode,
                "type", String.valueOf(p.type),
                "state", p.state,
                "createTime", p.createTime);
    }

    private List<JsonObject> productRows(List<Product> list) {
        List<JsonObject> rows = new ArrayList<>();
        for (Product p : list) rows.add(productRow(p));
        return rows;
    }

    JsonObject recommendProducts(Req r) {
        List<Product> list = new ArrayList<>();
        for (Product p : onDisplay()) if (p.recommended) list.add(p);
        return page(productRows(list), r);
    }

    private JsonObject companyDto(User u) {
        if (u.company == null) return null;
        State.Company c = u.company;
        Region rg = s.region(c.districtCode);
        return obj(
                "userCompanyAuthId", String.valueOf(c.userCompanyAuthId),
                "userId", String.valueOf(u.userId),
                "companyName", c.companyName,
                "companyDesc", c.companyDesc,
                "companyContactName", c.contactName,
                "province", rg.province,
                "city", rg.city,
                "district", rg.district,
                "businessCategory", c.businessCategory,
                "lat", c.lat == null ? null : String.valueOf(c.lat),
                "lng", c.lng == null ? null : String.valueOf(c.lng));
    }

    private JsonObject merchantRow(User u) {
        return obj(
                "userId", String.valueOf(u.userId),
                "nickName", u.nickName,
                "headUrl", s.url(u.avatar),
                "vipLevelCode", u.vipLevelCode,
                "authType", u.authType,
                "companyAuthType", u.companyAuthType,
                "userCompanyAuthDTO", companyDto(u));
    }

    JsonObject recommendMerchants(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u.recommended && u.companyAuthType == 1 && u.company != null) rows.add(merchantRow(u));
        }
        return page(rows, r);
    }

    private User merchant(Req r) {
        User u = s.users.get(toLong(r.param("userId")));
        return u != null && u.company != null ? u : null;
    }

    JsonObject contactPhone(Req r) {
        User u = merchant(r);
        if (u == null) return fail("商户不存在");
        return ok(u.company.contactPhone == null ? "" : u.company.contactPhone);
    }

    private JsonObject newsRow(News n, Long viewer) {
        return obj(
                "sysInformationId", String.valueOf(n.sysInformationId),
                "title", n.title,
                "ossUrl", s.url(n.ossUrl),
                "ossType", n.ossType,
                "createTime", n.createTime,
                "favoriteInformationState", viewer != null && s.hasFavorite(viewer, "information", n.sysInformationId));
    }

    JsonObject newsList(Req r) {
        List<News> list = new ArrayList<>(s.news.values());
        list.sort(Comparator.comparing((News n) -> n.createTime, DESC).thenComparing(n -> -n.sysInformationId));
        List<JsonObject> rows = new ArrayList<>();
        for (News n : list) rows.add(newsRow(n, r.userId));
        return page(rows, r);
    }

    // ------------------------------ 商户店铺 ------------------------------

    JsonObject merchantInfo(Req r) {
        User u = merchant(r);
        if (u == null) return fail("商户不存在");
        int onDisplay = 0;
        for (Product p : s.products.values()) if (p.userId == u.userId && p.type == 1) onDisplay++;
        JsonObject data = merchantRow(u);
        data.addProperty("storeBeFavoriteNum", s.favoriteCount("store", u.userId));
        data.addProperty("favoriteStoreState", r.userId != null && s.hasFavorite(r.userId, "store", u.userId));
        data.addProperty("pushProductNum", String.valueOf(onDisplay));
        return ok(data);
    }

    private JsonObject nurseryRow(Nursery n, boolean counts) {
        Region rg = s.region(n.districtCode);
        JsonObject o = obj(
                "userNurseryId", String.valueOf(n.userNurseryId),
                "userId", String.valueOf(n.userId),
                "nurseryName", n.nurseryName,
                "nurseryArea", n.nurseryArea,
                "contactName", n.contactName,
                "contactPhoneNumber", n.contactPhoneNumber,
                "province", rg.province, "provinceCode", rg.provinceCode,
                "city", rg.city, "cityCode", rg.cityCode,
                "district", rg.district, "districtCode", rg.districtCode,
                "address", n.address,
                "lng", n.lng,
                "lat", n.lat);
        if (counts) {
            int[] byType = new int[5];
            int total = 0;
            for (Product p : s.products.values()) {
                if (p.userNurseryId == n.userNurseryId) {
                    total++;
                    if (p.type >= 1 && p.type <= 4) byType[p.type]++;
                }
            }
            o.addProperty("total", total);
            o.addProperty("openNum", byType[1]);
            o.addProperty("auditingNum", byType[2]);
            o.addProperty("unOpenNum", byType[3]);
            o.addProperty("rejectNum", byType[4]);
        }
        return o;
    }

    JsonObject nurseriesOfUser(Req r) {
        User u = merchant(r);
        if (u == null) return fail("商户不存在");
        List<JsonObject> list = new ArrayList<>();
        for (Nursery n : s.nurseries.values()) if (n.userId == u.userId) list.add(nurseryRow(n, false));
        return ok(arr(list));
    }

    JsonObject merchantCategories(Req r) {
        User u = merchant(r);
        if (u == null) return fail("商户不存在");
        Map<String, JsonObject> cats = new LinkedHashMap<>();
        List<Product> mine = new ArrayList<>();
        for (Product p : s.products.values()) if (p.userId == u.userId && p.type == 1) mine.add(p);
        mine.sort(Comparator.comparing(p -> p.categoryId));
        for (Product p : mine) {
            if (!cats.containsKey(p.categoryId)) {
                cats.put(p.categoryId, obj("categoryId", p.categoryId, "categoryName", s.categoryNames.get(p.categoryId)));
            }
        }
        return ok(arr(new ArrayList<>(cats.values())));
    }

    JsonObject merchantProducts(Req r) {
        String userId = r.param("userId");
        String categoryId = r.param("categoryId");
        List<Product> list = new ArrayList<>();
        for (Product p : onDisplay()) {
            if (!empty(userId) && p.userId != toLong(userId)) continue;
            if (!empty(categoryId) && !categoryId.equals(p.categoryId)) continue;
            list.add(p);
        }
        return page(productRows(list), r);
    }

    /** 收藏对象是否存在 */
    private boolean favoriteTargetExists(String type, long id) {
        switch (type) {
            case "push": return s.products.containsKey(id);
            case "store": User u = s.users.get(id); return u != null && u.company != null;
            case "information": return s.news.containsKey(id);
            default:
                for (Purchase p : s.seed.purchases) if (p.id == id) return true;
                return false;
        }
    }

    JsonObject favorite(Req r) {
        String type = r.param("type");
        long id = toLong(r.param("relevanceId"));
        if (type == null || !FAVORITE_TYPES.contains(type)) return fail("收藏类型不正确");
        if (!favoriteTargetExists(type, id)) return fail("收藏对象不存在");
        if (s.hasFavorite(r.userId, type, id)) return fail("已经收藏过了");
        Favorite f = new Favorite();
        f.userId = r.userId;
        f.type = type;
        f.relevanceId = id;
        f.createTime = State.now();
        s.favorites.add(f);
        return ok();
    }

    JsonObject unFavorite(Req r) {
        String type = r.param("type");
        long id = toLong(r.param("relevanceId"));
        for (Iterator<Favorite> it = s.favorites.iterator(); it.hasNext(); ) {
            Favorite f = it.next();
            if (f.userId == r.userId && f.type.equals(type) && f.relevanceId == id) {
                it.remove();
                return ok();
            }
        }
        return fail("尚未收藏");
    }

    // ------------------------------ 视频、苗木 ------------------------------

    /** 热门：被收藏多的在前，同数时新的在前 */
    JsonObject productQuery(Req r) {
        String isVideo = r.param("isVideo");
        List<Product> list = new ArrayList<>();
        for (Product p : onDisplay()) if (empty(isVideo) || String.valueOf(p.isVideo).equals(isVideo)) list.add(p);
        list.sort(Comparator.comparing((Product p) -> -s.favoriteCount("push", p.id)).thenComparing(newestProductFirst()));
        return page(productRows(list), r);
    }

    /** 调用者收藏（push）的苗木，最近收藏的在前 */
    JsonObject productFavorites(Req r) {
        String isVideo = r.param("isVideo");
        List<Product> list = new ArrayList<>();
        for (Favorite f : newestFirst(favoritesOf(r.userId, "push"))) {
            Product p = s.products.get(f.relevanceId);
            if (p == null || p.type != 1) continue;
            if (!empty(isVideo) && !String.valueOf(p.isVideo).equals(isVideo)) continue;
            list.add(p);
        }
        return page(productRows(list), r);
    }

    private List<Favorite> favoritesOf(long userId, String type) {
        List<Favorite> list = new ArrayList<>();
        for (Favorite f : s.favorites) if (f.userId == userId && f.type.equals(type)) list.add(f);
        return list;
    }

    private static List<Favorite> newestFirst(List<Favorite> list) {
        list.sort(Comparator.comparing((Favorite f) -> f.createTime, DESC));
        return list;
    }

    // ------------------------------ 消息 ------------------------------

    private List<Message> messagesOf(long userId, Integer type) {
        List<Message> list = new ArrayList<>();
        for (Message m : s.messages.values()) if (m.userId == userId && (type == null || m.type == type)) list.add(m);
        list.sort(Comparator.comparing((Message m) -> m.createTime, DESC).thenComparing(m -> -m.msgId));
        return list;
    }

    /** 每个消息类别一行：未读数和最近一条 */
    JsonObject msgCategories(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (MsgType t : s.seed.msgTypes) {
            List<Message> ms = messagesOf(r.userId, t.type);
            int unread = 0;
            for (Message m : ms) if (!"1".equals(m.isRead)) unread++;
            Message last = ms.isEmpty() ? null : ms.get(0);
            list.add(obj("type", t.type, "typeStr", t.typeStr, "notReadNum", unread,
                    "title", last == null ? "" : last.title,
                    "content", last == null ? "" : last.content,
                    "createTime", last == null ? "" : last.createTime));
        }
        return ok(arr(list));
    }

    JsonObject msgByType(Req r) {
        String type = r.param("type");
        Integer t = empty(type) ? null : toInt(type, -1);
        List<JsonObject> rows = new ArrayList<>();
        for (Message m : messagesOf(r.userId, t)) {
            rows.add(obj("msgId", String.valueOf(m.msgId), "userId", String.valueOf(m.userId), "type", String.valueOf(m.type),
                    "title", m.title, "content", m.content, "isRead", m.isRead, "url", m.url, "createTime", m.createTime));
        }
        return page(rows, r);
    }

    JsonObject msgRead(Req r) {
        int n = 0;
        for (long id : idList(r)) {
            Message m = s.messages.get(id);
            if (m != null && m.userId == r.userId) {
                m.isRead = "1";
                n++;
            }
        }
        return n > 0 ? ok() : fail("消息不存在");
    }

    JsonObject msgReadAll(Req r) {
        for (Message m : messagesOf(r.userId, null)) m.isRead = "1";
        return ok();
    }

    // ------------------------------ 会员、苗币、签到 ------------------------------

    private VipLevel level(String code) {
        for (VipLevel l : s.seed.vipLevels) if (l.vipLevelCode.equals(code)) return l;
        return null;
    }

    private JsonArray rights(VipLevel l) {
        JsonArray a = new JsonArray();
        for (VipRight v : l.authConfigList) {
            a.add(obj("userVipLevelAuthConfigId", v.userVipLevelAuthConfigId, "configCode", v.configCode,
                    "configName", v.configName, "configValue", v.configValue, "status", "0",
                    "icon", s.url(v.icon), "baseIcon", s.url(v.baseIcon), "vipLevelCode", l.vipLevelCode));
        }
        return a;
    }

    /** 我的权益：有效会员按其等级，否则按普通会员 v0 */
    JsonObject vipRights(Req r) {
        User u = s.users.get(r.userId);
        VipLevel l = "2".equals(s.vipState(u)) ? level(u.vipLevelCode) : null;
        if (l == null) l = level("v0");
        return ok(rights(l));
    }

    JsonObject vipLevels(Req r) {
        JsonArray a = new JsonArray();
        for (VipLevel l : s.seed.vipLevels) {
            JsonObject o = obj("vipLevelConfigId", l.vipLevelConfigId, "vipLevelCode", l.vipLevelCode, "vipLevelName", l.vipLevelName,
                    "openMoney", l.openMoney, "openDoubleMoney", l.openDoubleMoney, "giftMoneyByYear", l.giftMoneyByYear,
                    "giftMoneyByMonth", l.giftMoneyByMonth, "colour", l.colour, "status", l.status, "remark", l.remark);
            o.add("authConfigList", rights(l));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject account(Req r) {
        long uid = r.userId;
        String today = State.today();
        double todayCoins = 0;
        for (CoinRecord c : s.coinRecords) {
            if (c.userId == uid && "add".equals(c.status) && c.createTime.startsWith(today)) todayCoins += c.coinNum;
        }
        boolean pushed = false, pulled = false;
        for (Product p : s.products.values()) if (p.userId == uid && p.createTime.startsWith(today)) pushed = true;
        for (Purchase p : s.seed.purchases) if (p.userId == uid && p.createTime.startsWith(today)) pulled = true;
        return ok(obj(
                "userId", String.valueOf(uid),
                "coinNum", State.num(s.coinNum(uid)),
                "lockCoinNum", "0",
                "todayCoinNum", State.num(todayCoins),
                "todaySignState", signedToday(uid),
                "authState", s.users.get(uid).authType == 1,
                "todayPushState", pushed,
                "todayPullState", pulled));
    }

    private boolean signedToday(long uid) {
        for (State.SignIn x : s.signIns) if (x.userId == uid && x.date.equals(State.today())) return true;
        return false;
    }

    private void addCoins(long uid, double amount, String status, String type, String remark) {
        CoinRecord c = new CoinRecord();
        c.userAccountRecordId = s.nextId("record");
        c.userId = uid;
        c.status = status;
        c.type = type;
        c.remark = remark;
        c.coinNum = amount;
        c.beforeCoinNum = s.coinNum(uid);
        c.afterCoinNum = "add".equals(status) ? c.beforeCoinNum + amount : c.beforeCoinNum - amount;
        c.createTime = State.now();
        s.coins.put(uid, c.afterCoinNum);
        s.coinRecords.add(c);
    }

    JsonObject sign(Req r) {
        if (signedToday(r.userId)) return fail("今日已签到，明天再来吧");
        State.SignIn x = new State.SignIn();
        x.userId = r.userId;
        x.date = State.today();
        s.signIns.add(x);
        addCoins(r.userId, s.config.signCoin, "add", "sign", "签到奖励");
        return ok();
    }

    JsonObject accountRecords(Req r) {
        List<CoinRecord> list = new ArrayList<>();
        for (CoinRecord c : s.coinRecords) if (c.userId == r.userId) list.add(c);
        list.sort(Comparator.comparing((CoinRecord c) -> c.createTime, DESC).thenComparing(c -> -c.userAccountRecordId));
        List<JsonObject> rows = new ArrayList<>();
        for (CoinRecord c : list) {
            rows.add(obj("userAccountRecordId", String.valueOf(c.userAccountRecordId), "userId", String.valueOf(c.userId),
                    "userAccountId", String.valueOf(c.userId), "tradeNo", c.tradeNo, "coinNum", State.num(c.coinNum),
                    "beforeCoinNum", State.num(c.beforeCoinNum), "afterCoinNum", State.num(c.afterCoinNum),
                    "type", c.type, "remark", c.remark, "status", c.status, "createTime", c.createTime));
        }
        return page(rows, r);
    }

    // ------------------------------ 收藏、足迹 ------------------------------

    JsonObject storeFavorites(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Favorite f : newestFirst(favoritesOf(r.userId, "store"))) {
            User u = s.users.get(f.relevanceId);
            if (u != null) rows.add(merchantRow(u));
        }
        return page(rows, r);
    }

    JsonObject newsFavorites(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Favorite f : newestFirst(favoritesOf(r.userId, "information"))) {
            News n = s.news.get(f.relevanceId);
            if (n != null) rows.add(newsRow(n, r.userId));
        }
        return page(rows, r);
    }

    /** 足迹按天分组（新的在前），同一天同一对象只列一次 */
    private JsonObject footprints(long userId, String kind) {
        List<Footprint> list = new ArrayList<>();
        for (Footprint f : s.footprints) if (f.userId == userId && f.kind.equals(kind)) list.add(f);
        list.sort(Comparator.comparing((Footprint f) -> f.createTime, DESC));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (Footprint f : list) {
            String day = f.createTime.substring(0, 10);
            if (!seen.add(day + "/" + f.relevanceId)) continue;
            JsonObject row = null;
            if (kind.equals("product")) {
                Product p = s.products.get(f.relevanceId);
                if (p != null) row = productRow(p);
            } else {
                User u = s.users.get(f.relevanceId);
                if (u != null) row = merchantRow(u);
            }
            if (row == null) continue;
            if (!days.containsKey(day)) days.put(day, new JsonArray());
            days.get(day).add(row);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject g = obj("time", e.getKey());
            g.add("list", e.getValue());
            data.add(g);
        }
        return ok(data);
    }

    JsonObject productFootprints(Req r) {
        return footprints(r.userId, "product");
    }

    JsonObject storeFootprints(Req r) {
        return footprints(r.userId, "store");
    }

    // ------------------------------ 我的苗木、苗圃 ------------------------------

    JsonObject myNurseries(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Nursery n : s.nurseries.values()) if (n.userId == r.userId) list.add(nurseryRow(n, true));
        return ok(arr(list));
    }

    JsonObject myProducts(Req r) {
        String type = r.param("type");
        String nurseryId = r.param("userNurseryId");
        List<Product> list = new ArrayList<>();
        for (Product p : s.products.values()) {
            if (p.userId != r.userId) continue;
            if (!empty(type) && !String.valueOf(p.type).equals(type)) continue;
            if (!empty(nurseryId) && p.userNurseryId != toLong(nurseryId)) continue;
            list.add(p);
        }
        list.sort(newestProductFirst());
        return page(productRows(list), r);
    }

    /** 新增和修改共用：把请求里的字段写进苗圃；缺必填项时返回错误文字 */
    private String fillNursery(Nursery n, Req r) {
        String name = r.param("nurseryName"), area = r.param("nurseryArea"), contact = r.param("contactName");
        String phone = r.param("contactPhoneNumber"), district = r.param("districtCode"), address = r.param("address");
        Double lng = toDouble(r.param("lng")), lat = toDouble(r.param("lat"));
        if (empty(name)) return "苗圃名称不能为空";
        if (empty(area)) return "苗圃面积不能为空";
        if (empty(district) || lng == null || lat == null) return "请选择苗圃定位";
        if (empty(contact)) return "联系人不能为空";
        if (empty(phone)) return "联系电话不能为空";
        n.nurseryName = name.trim();
        n.nurseryArea = area.trim();
        n.contactName = contact.trim();
        n.contactPhoneNumber = phone.trim();
        n.districtCode = district.trim();
        n.address = address == null ? "" : address.trim();
        n.lng = lng;
        n.lat = lat;
        return null;
    }

    JsonObject nurseryAdd(Req r) {
        Nursery n = new Nursery();
        String err = fillNursery(n, r);
        if (err != null) return fail(err);
        n.userNurseryId = s.nextId("nursery");
        n.userId = r.userId;
        s.nurseries.put(n.userNurseryId, n);
        return ok();
    }

    JsonObject nurseryEdit(Req r) {
        Nursery old = s.nurseries.get(toLong(r.param("userNurseryId")));
        if (old == null || old.userId != r.userId) return fail("苗圃不存在");
        Nursery n = new Nursery();
        String err = fillNursery(n, r);
        if (err != null) return fail(err);
        n.userNurseryId = old.userNurseryId;
        n.userId = old.userId;
        s.nurseries.put(n.userNurseryId, n);
        return ok();
    }

    JsonObject nurseryRemove(Req r) {
        List<Long> ids = idList(r);
        if (ids.isEmpty()) return fail("请选择要删除的苗圃");
        for (long id : ids) {
            Nursery n = s.nurseries.get(id);
            if (n == null || n.userId != r.userId) return fail("苗圃不存在");
            for (Product p : s.products.values()) if (p.userNurseryId == id) return fail("苗圃下还有苗木，不能删除");
        }
        for (long id : ids) s.nurseries.remove(id);
        return ok();
    }

    // ------------------------------ 收货地址 ------------------------------

    private JsonObject addressRow(Address a) {
        Region rg = s.region(a.districtCode);
        return obj(
                "userReceiveAddressId", String.valueOf(a.userReceiveAddressId),
                "userId", String.valueOf(a.userId),
                "contactName", a.contactName,
                "contactPhoneNumber", a.contactPhoneNumber,
                "province", rg.province, "provinceCode", rg.provinceCode,
                "city", rg.city, "cityCode", rg.cityCode,
                "district", rg.district, "districtCode", rg.districtCode,
                "address", a.address,
                "lng", String.valueOf(a.lng),
                "lat", String.valueOf(a.lat),
                "defFlag", a.defFlag);
    }

    /** 默认地址在前，其余新的在前 */
    JsonObject addressList(Req r) {
        List<Address> list = new ArrayList<>();
        for (Address a : s.addresses.values()) if (a.userId == r.userId) list.add(a);
        list.sort(Comparator.comparing((Address a) -> -a.defFlag).thenComparing(a -> -a.userReceiveAddressId));
        List<JsonObject> rows = new ArrayList<>();
        for (Address a : list) rows.add(addressRow(a));
        return ok(arr(rows));
    }

    private String fillAddress(Address a, Req r) {
        String name = r.param("contactName"), phone = r.param("contactPhoneNumber");
        String district = r.param("districtCode"), address = r.param("address");
        Double lng = toDouble(r.param("lng")), lat = toDouble(r.param("lat"));
        if (empty(name)) return "收货人不能为空";
        if (empty(phone)) return "手机号不能为空";
        if (empty(district)) return "请选择所在地区";
        if (empty(address)) return "详细地址不能为空";
        a.contactName = name.trim();
        a.contactPhoneNumber = phone.trim();
        a.districtCode = district.trim();
        a.address = address.trim();
        a.lng = lng == null ? 0 : lng;
        a.lat = lat == null ? 0 : lat;
        a.defFlag = "1".equals(r.param("defFlag")) ? 1 : 0;
        return null;
    }

    /** 一个用户只有一个默认地址 */
    private void keepOneDefault(Address a) {
        if (a.defFlag != 1) return;
        for (Address o : s.addresses.values()) if (o.userId == a.userId && o != a) o.defFlag = 0;
    }

    JsonObject addressAdd(Req r) {
        Address a = new Address();
        String err = fillAddress(a, r);
        if (err != null) return fail(err);
        a.userReceiveAddressId = s.nextId("address");
        a.userId = r.userId;
        s.addresses.put(a.userReceiveAddressId, a);
        keepOneDefault(a);
        return ok();
    }

    JsonObject addressUpdate(Req r) {
        Address a = s.addresses.get(toLong(r.param("userReceiveAddressId")));
        if (a == null || a.userId != r.userId) return fail("地址不存在");
        Address n = new Address();
        String err = fillAddress(n, r);
        if (err != null) return fail(err);
        n.userReceiveAddressId = a.userReceiveAddressId;
        n.userId = a.userId;
        s.addresses.put(n.userReceiveAddressId, n);
        keepOneDefault(n);
        return ok();
    }

    JsonObject addressRemove(Req r) {
        List<Long> ids = idList(r);
        if (ids.isEmpty()) return fail("请选择要删除的地址");
        for (long id : ids) {
            Address a = s.addresses.get(id);
            if (a == null || a.userId != r.userId) return fail("地址不存在");
        }
        for (long id : ids) s.addresses.remove(id);
        return ok();
    }

    // ------------------------------ 充值、支付 ------------------------------

    JsonObject rechargePackages(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (RechargePackage p : s.seed.rechargePackages) list.add(obj("account", p.account, "money", p.money));
        return ok(arr(list));
    }

    JsonObject payChannels(Req r) {
        String type = r.param("type");
        List<JsonObject> list = new ArrayList<>();
        for (PayChannel c : s.seed.payChannels) {
            if (!empty(type) && !type.equals(c.type)) continue;
            list.add(obj("modeName", c.modeName, "mode", c.mode, "channel", c.channel, "url", s.url(c.url)));
        }
        return ok(arr(list));
    }

    JsonObject rechargePre(Req r) {
        Double amount = toDouble(r.param("rechargeAmount"));
        RechargePackage pack = null;
        for (RechargePackage p : s.seed.rechargePackages) if (amount != null && p.money == amount) pack = p;
        if (pack == null) return fail("充值金额不正确");
        return preOrder(r, "recharge", pack.money, null, 0, "苗币充值");
    }

    JsonObject vipPre(Req r) {
        VipLevel l = level(r.param("vipLevelCode"));
        Double money = toDouble(r.param("payMoney"));
        if (l == null || "v0".equals(l.vipLevelCode)) return fail("会员等级不存在");
        if (money == null || money <= 0) return fail("支付金额不正确");
        int years = Math.max(1, toInt(r.param("years"), 1));
        return preOrder(r, "buyVip", money, l.vipLevelCode, years, "开通" + l.vipLevelName);
    }

    JsonObject companyAuthPre(Req r) {
        Double money = toDouble(r.param("payMoney"));
        if (money == null) money = toDouble(r.param("rechargeAmount"));
        if (money == null || money <= 0) return fail("支付金额不正确");
        if (s.users.get(r.userId).companyAuthType == 1) return fail("已完成企业认证");
        return preOrder(r, "companyAuth", money, null, 0, "企业认证");
    }

    /** 建一张待支付订单，按支付方式给出拉起支付所需的数据。订单只在支付平台回调时才会变成已付，这里没有回调。 */
    private JsonObject preOrder(Req r, String payType, double amount, String vipLevelCode, int years, String subject) {
        String mode = r.param("mode"), channel = r.param("channel");
        PayChannel pc = null;
        for (PayChannel c : s.seed.payChannels) if (c.mode.equals(mode) && c.channel.equals(channel)) pc = c;
        if (pc == null) return fail("支付方式不支持");
        Order o = new Order();
        o.createTime = State.now();
        o.tradeNo = "GMM" + o.createTime.replaceAll("[^0-9]", "") + s.randomDigits(6);
        o.userId = r.userId;
        o.payType = payType;
        o.mode = pc.mode;
        o.channel = pc.channel;
        o.amount = amount;
        o.vipLevelCode = vipLevelCode;
        o.years = years;
        o.status = "unpaid";
        s.orders.put(o.tradeNo, o);

        JsonObject data = obj("tradeNo", o.tradeNo);
        String money = String.format("%.2f", amount);
        if ("WECHAT".equals(pc.mode)) {
            String prepayId = "wx" + o.createTime.replaceAll("[^0-9]", "") + s.randomHex(8);
            String nonce = s.randomHex(16);
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            String signed = "appid=" + s.config.wxAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s.config.wxMchId
                    + "&prepayid=" + prepayId + "&timestamp=" + timeStamp;
            put(data, "appId", s.config.wxAppId);
            put(data, "mchId", s.config.wxMchId);
            put(data, "prepayId", prepayId);
            put(data, "nonceStr", nonce);
            put(data, "timeStamp", timeStamp);
            put(data, "packageContent", "Sign=WXPay");
            put(data, "signType", "SHA256");
            put(data, "paySign", State.sha256(signed));
        } else {
            String biz = obj("out_trade_no", o.tradeNo, "total_amount", money, "subject", subject,
                    "product_code", "QUICK_MSECURITY_PAY").toString();
            String order = "app_id=" + s.config.alipayAppId + "&biz_content=" + enc(biz) + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=SHA256&timestamp=" + enc(o.createTime) + "&version=1.0";
            put(data, "signType", "SHA256");
            put(data, "paySign", order + "&sign=" + State.sha256(order));
        }
        return ok(data);
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------ 上传的 multipart 体 ------------------------------

    static class Part {
        String name, filename, contentType;
        byte[] data;
    }

    /** 从 multipart/form-data 体里取出名为 field 的那一段 */
    static Part filePart(byte[] raw, String contentType, String field) {
        if (contentType == null || !contentType.startsWith("multipart/")) return null;
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= raw.length || (raw[start] == '-' && raw[start + 1] == '-')) break;
            start += 2;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(raw, delim, headerEnd + 4);
            if (next < 0) break;
            Part p = new Part();
            for (String line : new String(raw, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = headerParam(line, "name");
                    p.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.data = Arrays.copyOfRange(raw, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            if (field.equals(p.name)) return p;
            pos = next;
        }
        return null;
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
