// Part of the backend stand-in (see GmmBackend): its data, read from seed.json at start and then
// changed only by the calls, all in memory. GmmBackend calls every method under one lock.
package gmmbackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Holds all data in memory, filled once from seed.json. Entities go into insertion-ordered maps by
 * id, and the highest seeded id of each kind is remembered, so nextId returns the next one, or 1
 * for an empty kind. Coin balances are not read from the seed. They are rebuilt by replaying coin
 * records in createTime order, adding or subtracting each amount and setting its before and after
 * values. Every bare .png or .jpg name found anywhere in the seed becomes a 96x96 solid-colour PNG
 * whose colour comes from the name's hash.
 */
class State {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ------------------------------ 实体（字段名与 seed.json 一致） ------------------------------
    static class Config { int signCoin; int smsCodeMinutes; String wxAppId; String wxMchId; String alipayAppId; }
    static class Region { String districtCode, district, cityCode, city, provinceCode, province; }
    static class Category { String categoryId, categoryName; }
    static class Company {
        long userCompanyAuthId; String companyName, companyDesc, districtCode, address, businessCategory, contactName, contactPhone;
        Double lat, lng;
    }
    static class User {
        long userId; String phone, password, nickName, avatar; int authType, companyAuthType;
        String vipLevelCode, vipEndTime; boolean recommended; Company company; String createTime;
    }
    static class Nursery {
        long userNurseryId, userId; String nurseryName, nurseryArea, contactName, contactPhoneNumber, districtCode, address;
        double lng, lat;
    }
    static class Attr { String attributeName, minValue, maxValue, unit; }
    static class Product {
        long id, baseProductId, userId, userNurseryId; String productNo, title, categoryId; List<String> ossUrls;
        int isVideo, priceType; Double priceMin, priceMax; int pushNum; List<Attr> attributeDocuments;
        int type, state; boolean recommended; String createTime;
    }
    static class Purchase { long id, userId; String title, createTime; }
    static class News { long sysInformationId; String title, ossUrl, ossType, createTime; }
    static class Banner { String ossUrl, url, jumpType; }
    static class Nav { String title, ossUrl, url, jumpType, status; }
    static class MsgType { int type; String typeStr; }
    static class Message { long msgId, userId; int type; String title, content, url, isRead, createTime; }
    static class Favorite { long userId; String type; long relevanceId; String createTime; }
    static class Footprint { long userId; String kind; long relevanceId; String createTime; }
    static class CoinRecord {
        long userAccountRecordId, userId; String status, type, remark, tradeNo, createTime;
        double coinNum, beforeCoinNum, afterCoinNum;
    }
    static class VipRight { String userVipLevelAuthConfigId, configCode, configName, configValue, icon, baseIcon; }
    static class VipLevel {
        String vipLevelConfigId, vipLevelCode, vipLevelName, openMoney, openDoubleMoney, giftMoneyByYear, giftMoneyByMonth, colour, status, remark;
        List<VipRight> authConfigList;
    }
    static class RechargePackage { double account, money; }
    static class PayChannel { String modeName, mode, channel, url, type; }
    static class Address {
        long userReceiveAddressId, userId; String contactName, contactPhoneNumber, districtCode, address; double lng, lat; int defFlag;
    }
    static class SignIn { long userId; String date; }
    static class Order {
        String tradeNo, payType, mode, channel, vipLevelCode, status, createTime; long userId; double amount; int years;
    }
    static class Upload { String ossId, fileName, contentType; long owner; byte[] bytes; }
    static class SmsCode { String phone, smsType, code; long expiresAt; boolean used; }

    /** seed.json 的形状 */
    static class Seed {
        Config config; List<Region> regions; List<Category> categories; List<User> users; List<Nursery> nurseries;
        List<Product> products; List<Purchase> purchases; List<News> news; List<Banner> banners; List<Nav> navigation;
        List<MsgType> msgTypes; List<Message> messages; List<Favorite> favorites; List<Footprint> footprints;
        List<CoinRecord> coinRecords; List<SignIn> signIns; List<VipLevel> vipLevels; List<RechargePackage> rechargePackages;
        List<PayChannel> payChannels; List<Address> addresses;
    }

    // ------------------------------ 状态 ------------------------------
    final Seed seed;
    final Config config;
    final Map<String, Region> regions = new HashMap<>();
    final Map<String, String> categoryNames = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Nursery> nurseries = new LinkedHashMap<>();
    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<Long, Address> addresses = new LinkedHashMap<>();
    final Map<Long, Message> messages = new LinkedHashMap<>();
    final Map<Long, News> news = new LinkedHashMap<>();
    final List<Favorite> favorites;
    final List<Footprint> footprints;
    final List<CoinRecord> coinRecords;
    final List<SignIn> signIns;
    final Map<Long, Double> coins = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<SmsCode> smsCodes = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();       // ossId -> 上传
    final Map<String, Upload> files = new HashMap<>();         // 文件名 -> 文件（上传的和种子图片）
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    String baseUrl = "";

    State(Seed seed, Set<String> seedImages) {
        this.seed = seed;
        this.config = seed.config;
        for (Region r : seed.regions) regions.put(r.districtCode, r);
        for (Category c : seed.categories) categoryNames.put(c.categoryId, c.categoryName);
        for (User u : seed.users) { users.put(u.userId, u); bump("user", u.userId); }
        for (Nursery n : seed.nurseries) { nurseries.put(n.userNurseryId, n); bump("nursery", n.userNurseryId); }
        for (Product p : seed.products) { products.put(p.id, p); bump("product", p.id); bump("baseProduct", p.baseProductId); }
        for (Address a : seed.addresses) { addresses.put(a.userReceiveAddressId, a); bump("address", a.userReceiveAddressId); }
        for (Message m : seed.messages) { messages.put(m.msgId, m); bump("msg", m.msgId); }
        for (News n : seed.news) news.put(n.sysInformationId, n);
        favorites = new ArrayList<>(seed.favorites);
        footprints = new ArrayList<>(seed.footprints);
        signIns = new ArrayList<>(seed.signIns);
        // 余额由流水按时间顺序累加得出
        coinRecords = new ArrayList<>();
        List<CoinRecord> byTime = new ArrayList<>(seed.coinRecords);
        byTime.sort(java.util.Comparator.comparing((CoinRecord c) -> c.createTime));
        for (CoinRecord r : byTime) {
            double before = coinNum(r.userId);
            double after = "add".equals(r.status) ? before + r.coinNum : before - r.coinNum;
            r.beforeCoinNum = before;
            r.afterCoinNum = after;
            coins.put(r.userId, after);
            coinRecords.add(r);
            bump("record", r.userAccountRecordId);
        }
        for (String name : seedImages) {
            Upload f = new Upload();
            f.fileName = name;
            f.contentType = "image/png";
            f.bytes = png(96, 96, name.hashCode());
            files.put(name, f);
        }
    }

    /** 读种子：先找类路径上的 gmmbackend/seed.json，没有就读工作目录下的 stubs/gmmbackend/seed.json */
    static State load() throws IOException {
        InputStream in = State.class.getResourceAsStream("seed.json");
        if (in == null) {
            File file = new File("stubs/gmmbackend/seed.json");
            if (!file.isFile()) throw new IOException("seed.json not found on the class path nor at " + file.getAbsolutePath());
            in = new FileInputStream(file);
        }
        JsonElement tree;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            tree = JsonParser.parseReader(reader);
        }
        Set<String> images = new HashSet<>();
        collectImages(tree, images);
        return new State(new Gson().fromJson(tree, Seed.class), images);
    }

    /** 种子里出现的每个 .png/.jpg 文件名都是文件服务里的一张图（由服务画出来） */
    private static void collectImages(JsonElement e, Set<String> out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) collectImages(en.getValue(), out);
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectImages(x, out);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.matches("[A-Za-z0-9_\\-]+\\.(png|jpg)")) out.add(s);
        }
    }

    // ------------------------------ 小工具 ------------------------------
    private void bump(String kind, long id) {
        Long last = lastIds.get(kind);
        if (last == null || id > last) lastIds.put(kind, id);
    }

    long nextId(String kind) {
        Long last = lastIds.get(kind);
        long id = (last == null ? 1 : last + 1);
        lastIds.put(kind, id);
        return id;
    }

    static String now() { return LocalDateTime.now(ZONE).format(TIME); }

    static String today() { return now().substring(0, 10); }

    /** 文件名 -> 可下载地址（文件服务在本服务上） */
    String url(String fileName) {
        if (fileName == null || fileName.isEmpty()) return "";
        return baseUrl + "/resource/oss/file/" + fileName;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 12.0 -> "12"，12.5 -> "12.5" */
    static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    double coinNum(long userId) {
        Double c = coins.get(userId);
        return c == null ? 0 : c;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone != null && u.phone.equals(phone)) return u;
        return null;
    }

    /** 行政区划：表里有就取名字；表里没有的编码按前缀找到省市，区县名留空 */
    Region region(String districtCode) {
        if (districtCode == null) districtCode = "";
        Region r = regions.get(districtCode);
        if (r != null) return r;
        Region out = new Region();
        out.districtCode = districtCode;
        out.district = "";
        out.cityCode = districtCode.length() == 6 ? districtCode.substring(0, 4) + "00" : "";
        out.provinceCode = districtCode.length() == 6 ? districtCode.substring(0, 2) + "0000" : "";
        out.city = "";
        out.province = "";
        for (Region k : regions.values()) {
            if (k.cityCode.equals(out.cityCode)) out.city = k.city;
            if (k.provinceCode.equals(out.provinceCode)) out.province = k.province;
        }
        return out;
    }

    String vipState(User u) {
        if (u.vipLevelCode == null || u.vipLevelCode.isEmpty() || "v0".equals(u.vipLevelCode)) return "1";
        if (u.vipEndTime == null || u.vipEndTime.isEmpty() || u.vipEndTime.compareTo(today()) >= 0) return "2";
        return "3";
    }

    boolean hasFavorite(long userId, String type, long relevanceId) {
        for (Favorite f : favorites) if (f.userId == userId && f.type.equals(type) && f.relevanceId == relevanceId) return true;
        return false;
    }

    int favoriteCount(String type, long relevanceId) {
        int n = 0;
        for (Favorite f : favorites) if (f.type.equals(type) && f.relevanceId == relevanceId) n++;
        return n;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** 种子图片：一张纯色 PNG，颜色由文件名决定 */
    static byte[] png(int w, int h, int seed) {
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write((rgb >> 16) & 0xFF);
                raw.write((rgb >> 8) & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
