// Stand-in shop server state and endpoints (see ShopServer): accounts, catalogue, cart, orders, wallet, messages.
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Shop {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final String base;
    final JsonObject settings, banners;
    final Map<String, String> pages = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, JsonObject> skus = new HashMap<>();
    final List<JsonObject> config, regions, categories, products, news, promotions, users, comments;
    final List<JsonObject> carts = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>(),
            favs = new ArrayList<>(), banks = new ArrayList<>(), ledger = new ArrayList<>(), messages = new ArrayList<>(),
            refunds = new ArrayList<>(), recharges = new ArrayList<>(), withdrawals = new ArrayList<>(),
            remarks = new ArrayList<>(), complaints = new ArrayList<>();
    private final Random random = new Random();
    private int next = 1000;

    Shop(String base, String seedText) {
        this.base = base;
        JsonObject seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        banners = seed.getAsJsonObject("banners");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) pages.put(e.getKey(), e.getValue().getAsString());
        config = list(seed, "config");
        regions = list(seed, "regions");
        categories = list(seed, "categories");
        products = list(seed, "products");
        news = list(seed, "news");
        promotions = list(seed, "promotions");
        comments = list(seed, "comments");
        users = new ArrayList<>();
        for (JsonObject p : products)
            for (JsonElement s : p.getAsJsonArray("skus")) {
                s.getAsJsonObject().addProperty("productId", i(p, "id"));
                skus.put(i(s.getAsJsonObject(), "id"), s.getAsJsonObject());
            }
        for (JsonObject u : list(seed, "users")) {
            if (u.has("complaints")) for (JsonElement c : u.remove("complaints").getAsJsonArray()) complaints.add(with(c.getAsJsonObject(), "userId", i(u, "id")));
            addUser(u);
            for (String k : new String[]{"balance", "points", "gift", "interest"}) {
                BigDecimal v = d(u, k);
                u.addProperty(k, "0.00");
                if (v.signum() > 0) book(u, type(k), v, "初始" + (k.equals("balance") ? "余额" : k.equals("interest") ? "佣金" : "积分"));
            }
        }
    }

    // ---------------------------------------------------------------- routing

    Object handle(ShopServer.Req q) {
        String[] g = q.path.split("/");
        String key = q.method + " " + q.path.toLowerCase();
        String id = null;
        if (g.length == 3 && g[2].matches("\\d+")) {
            id = g[2];
            key = q.method + " " + (g[0] + "/" + g[1]).toLowerCase() + "/#";
        }
        switch (key) {
            case "POST shop/memberssms": return sendSms(q);
            case "POST shop/authorization": return login(q, false);
            case "POST shop/login/phone": return login(q, true);
            case "POST shop/members": return register(q);
            case "GET shop/members": return userInfo(me(q));
            case "POST shop/memberssafe": return safe(q, me(q));
            case "POST shop/modifypassword": return resetPassword(q);
            case "POST shop/bindrefer": return bindRefer(q, me(q));
            case "GET shop/banners": return banners;
            case "GET shop/config": return config(q);
            case "GET shop/news": return page(news, q);
            case "GET shop/goodscategories": return categories(q);
            case "GET shop/goodsproducts": return products(q);
            case "GET shop/goodsproducts/#": return detail(product(id), user(q));
            case "GET shop/goodscomments": return comments(q);
            case "POST shop/goodscomments": return evaluate(q, me(q));
            case "GET shop/goodsproductsrefer": return refer(q);
            case "GET shop/goodsproductsattributes": return product(q.get("productId")).get("attributes");
            case "POST shop/attrtosku": return attrToSku(q);
            case "GET shop/settingorder": return obj("discount", discount(me(q)).toPlainString());
            case "POST shop/membersfarvirate": return addFav(q, me(q));
            case "GET shop/membersfarvirate": return favs(me(q));
            case "DELETE shop/membersfarvirate/#": return delete(favs, me(q), id);
            case "POST shop/membersfarvirate/deletes": return delete(favs, me(q), q.get("ids"));
            case "GET shop/memberscart": return cart(me(q));
            case "POST shop/memberscart": return addCart(q, me(q));
            case "PUT shop/memberscart/#": return changeCart(q, own(carts, me(q), id));
            case "POST shop/memberscart/deletes": return delete(carts, me(q), q.get("ids"));
            case "POST shop/sku": return stock(q);
            case "GET shop/membersaddress": return mine(addresses, me(q));
            case "POST shop/membersaddress": return saveAddress(q, me(q), null);
            case "PUT shop/membersaddress/#": return saveAddress(q, me(q), own(addresses, me(q), id));
            case "DELETE shop/membersaddress/#": return delete(addresses, me(q), id);
            case "GET base/address": return regions(q);
            case "GET shop/orders": return orders(q, me(q));
            case "POST shop/orders": return createOrder(q, me(q));
            case "POST shop/ordersstatuspay": return pay(q, me(q));
            case "POST shop/ordersstatuscancle": return cancel(q, me(q));
            case "POST shop/ordersstatusexpress": return receive(q, me(q));
            case "POST shop/ordersstatusrefund": return refund(q, me(q));
            case "GET shop/ordersstatusrefund": return refunds(q, me(q));
            case "GET admin/express": return express(order(me(q), q.get("orderId")));
            case "POST shop/upload": return upload(q);
            case "GET shop/membersmessage": return messages(q, me(q));
            case "PUT shop/membersmessage/#": return read(user(q), id);
            case "GET shop/membersbanks": return mine(banks, me(q));
            case "POST shop/membersbanks": return addBank(q, me(q));
            case "PUT shop/membersbanks/#": return setDefault(banks, me(q), own(banks, me(q), id), q.get("isDefault"));
            case "DELETE shop/membersbanks/#": return delete(banks, me(q), id);
            case "GET shop/teamtotal": return obj("teamtotal", m(teamTotal(me(q))));
            case "POST shop/memberscash/setting": return obj("min", s(settings, "cashMin"), "pev", s(settings, "cashPev"));
            case "POST shop/memberscash": return withdraw(q, me(q));
            case "POST shop/transfer": return transfer(q, me(q));
            case "POST shop/rechargepay": return recharge(q, me(q));
            case "GET shop/membersaccount": return account(q, me(q));
            case "GET shop/memberschild": return obj("level1", team(children(me(q))), "level2", team(grandChildren(me(q))));
            case "GET shop/memberscenter": return center(me(q));
            case "GET shop/qrcode": JsonObject u = me(q);
                return obj("tpl_path", base + "img/qrcode_" + i(u, "id") + ".png", "tpl_path_back", base + "img/qrcode_back.png",
                        "url", base + "share/reg.html?phone=" + s(u, "phone"));
            case "GET shop/complain": return mine(complaints, me(q));
            case "POST shop/comments": return remark(q, me(q));
            default: throw new Fail(400, "接口不存在：" + q.method + " " + q.path);
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject user(ShopServer.Req q) {
        Integer id = q.token == null ? null : tokens.get(q.token);
        return id == null ? null : byId(users, id);
    }

    private JsonObject me(ShopServer.Req q) {
        JsonObject u = user(q);
        if (u == null) throw new Fail(403, "请先登录");
        return u;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    private void addUser(JsonObject u) {
        users.add(u);
        for (JsonObject p : promotions) message(u, 1, 1, s(p, "title"), s(p, "content"));
    }

    private Object sendSms(ShopServer.Req q) {
        String phone = phone(q.get("phone"));
        // No SMS is sent. The six-digit code only goes to standard output and the sms map, where
        // checkCode later matches it and removes it.
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("[stand-in SMS gateway] to " + phone + ": 您的验证码是 " + code);
        return obj();
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(sms.get(phone))) throw new Fail(400, "验证码错误");
        sms.remove(phone);
    }

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return p;
    }

    private Object login(ShopServer.Req q, boolean byCode) {
        JsonObject u = byPhone(q.get("phone"));
        if (u == null) throw new Fail(400, "该手机号未注册");
        if (byCode) checkCode(s(u, "phone"), q.get("code"));
        else if (!s(u, "password").equals(q.get("password"))) throw new Fail(400, "手机号或密码错误");
        q.issued = UUID.randomUUID().toString().replace("-", "");
        tokens.put(q.issued, i(u, "id"));
        return obj("userId", i(u, "id"), "referUserId", String.valueOf(i(u, "referUserId")), "tradePasswordSet", s(u, "tradePassword").isEmpty() ? 0 : 1);
    }

    private Object register(ShopServer.Req q) {
        String phone = phone(q.get("phone"));
        if (byPhone(phone) != null) throw new Fail(400, "该手机号已注册");
        if (q.get("password").length() < 6) throw new Fail(400, "密码至少6位");
        JsonObject refer = null;
        if (!q.get("referPhone").isEmpty() && (refer = byPhone(q.get("referPhone"))) == null) throw new Fail(400, "推荐人不存在");
        checkCode(phone, q.get("code"));
        addUser(obj("id", ++next, "phone", phone, "password", q.get("password"), "tradePassword", "", "nickname", "", "headImg", "",
                "level", 0, "agentId", 0, "agentName", "", "referUserId", refer == null ? 0 : i(refer, "id"), "balance", "0.00",
                "points", "0.00", "gift", "0.00", "interest", "0.00", "standby", "0.00", "stock_right", "0", "createDate", now()));
        return obj();
    }

    private Object userInfo(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("tradePassword");
        o.addProperty("tradePasswordSet", s(u, "tradePassword").isEmpty() ? 0 : 1);
        o.addProperty("referUserId", String.valueOf(i(u, "referUserId")));
        return o;
    }

    private Object safe(ShopServer.Req q, JsonObject u) {
        if (q.p.containsKey("headImg")) u.addProperty("headImg", q.get("headImg"));
        else if (q.p.containsKey("nickname")) {
            if (q.get("nickname").isEmpty()) throw new Fail(400, "昵称不能为空");
            u.addProperty("nickname", q.get("nickname"));
        } else if (q.p.containsKey("newpassword")) {
            if (!s(u, "password").equals(q.get("password"))) throw new Fail(400, "原密码错误");
            if (q.get("newpassword").length() < 6) throw new Fail(400, "密码至少6位");
            u.addProperty("password", q.get("newpassword"));
            logout(u);
        } else if (q.p.containsKey("TradePassword")) {
            String pw = q.get("TradePassword");
            if (!pw.matches("\\d{6}")) throw new Fail(400, "支付密码为6位数字");
            if (!pw.equals(q.get("newTradePassword"))) throw new Fail(400, "两次输入的密码不一致");
            checkCode(s(u, "phone"), q.get("code"));
            u.addProperty("tradePassword", pw);
        } else if (q.p.containsKey("phone")) {
            String phone = phone(q.get("phone"));
            if (byPhone(phone) != null) throw new Fail(400, "该手机号已注册");
            checkCode(phone, q.get("code"));
            u.addProperty("phone", phone);
            logout(u);
        } else throw new Fail(400, "参数错误");
        return obj();
    }

    private void logout(JsonObject u) {
        tokens.values().removeIf(v -> v == i(u, "id"));
    }

    private Object resetPassword(ShopServer.Req q) {
        JsonObject u = byPhone(q.get("phone"));
        if (u == null) throw new Fail(400, "该手机号未注册");
        if (q.get("password").length() < 6) throw new Fail(400, "密码至少6位");
        checkCode(s(u, "phone"), q.get("code"));
        u.addProperty("password", q.get("password"));
        logout(u);
        return obj();
    }

    private Object bindRefer(ShopServer.Req q, JsonObject u) {
        JsonObject r = byPhone(q.get("referPhone"));
        if (r == null) throw new Fail(400, "推荐人不存在");
        if (r == u) throw new Fail(400, "不能绑定自己");
        if (i(u, "referUserId") != 0) throw new Fail(400, "已绑定推荐人");
        for (JsonObject a = r; a != null; a = byId(users, i(a, "referUserId")))
            if (a == u) throw new Fail(400, "不能绑定自己的下级");
        u.addProperty("referUserId", i(r, "id"));
        return obj("referUserId", String.valueOf(i(r, "id")));
    }

    // ---------------------------------------------------------------- catalogue

    private Object config(ShopServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : config) if (q.get("name").isEmpty() || s(c, "name").equals(q.get("name"))) out.add(c);
        return out;
    }

    private JsonObject product(String id) {
        JsonObject p = id == null || !id.matches("\\d+") ? null : byId(products, Integer.parseInt(id));
        if (p == null) throw new Fail(400, "商品不存在");
        return p;
    }

    private JsonObject card(JsonObject p) {
        return obj("id", i(p, "id"), "productId", i(p, "id"), "productName", s(p, "productName"), "title", s(p, "productName"),
                "shortDescription", s(p, "shortDescription"), "imgPath", s(p, "imgPath"), "salePrice", s(p, "salePrice"),
                "vipPrice", s(p, "vipPrice"), "saleCounts", i(p, "saleCounts"), "productType", i(p, "productType"),
                "is_big", i(p, "is_big"), "categoryId", i(p, "categoryId"));
    }

    private Object categories(ShopServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories) {
            if (!q.get("pid").isEmpty() && !q.get("pid").equals(s(c, "pid"))) continue;
            if (!q.get("businussCode").isEmpty() && !q.get("businussCode").equals(s(c, "businussCode"))) continue;
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject p : products) if (i(p, "categoryId") == i(c, "id")) cards.add(card(p));
            out.add(with(c.deepCopy(), "products", cards));
        }
        return out;
    }

    private Object products(ShopServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        String name = q.get("productName").toLowerCase(), min = q.get("salePrice[0]"), max = q.get("salePrice[1]");
        for (JsonObject p : products) {
            if (q.get("is_home_show").equals("1") && i(p, "is_home_show") != 1) continue;
            if (!q.get("productType").isEmpty() && !q.get("productType").equals(s(p, "productType"))) continue;
            if (!q.get("categoryId").isEmpty() && !q.get("categoryId").equals(s(p, "categoryId"))) continue;
            if (!name.isEmpty() && !s(p, "productName").toLowerCase().contains(name) && !s(p, "shortDescription").toLowerCase().contains(name)) continue;
            if (!min.isEmpty() && d(p, "salePrice").compareTo(new BigDecimal(min)) < 0) continue;
            if (!max.isEmpty() && d(p, "salePrice").compareTo(new BigDecimal(max)) > 0) continue;
            out.add(card(p));
        }
        String[] order = q.get("orderStr").split("\\.");
        if (order.length == 2) {
            final String f = order[0];
            Comparator<JsonObject> c;
            if (f.equals("addedDate")) c = Comparator.comparing((JsonObject p) -> s(byId(products, i(p, "id")), f));
            else if (f.equals("salePrice")) c = Comparator.comparing((JsonObject p) -> d(p, f));
            else c = Comparator.comparing((JsonObject p) -> i(p, f));
            out.sort(order[1].equals("desc") ? c.reversed() : c);
        }
        List<JsonObject> l = page(out, q);
        return l.isEmpty() ? null : l;
    }

    private Object detail(JsonObject p, JsonObject u) {
        JsonObject o = card(p);
        JsonObject fav = null;
        if (u != null) for (JsonObject f : mine(favs, u)) if (i(f, "productId") == i(p, "id")) fav = f;
        boolean hasSku = false;
        for (JsonElement a : p.getAsJsonArray("attributes")) hasSku |= i(a.getAsJsonObject(), "isSku") == 1;
        List<JsonObject> sk = new ArrayList<>(), banners = new ArrayList<>(), content = new ArrayList<>();
        for (JsonElement s : p.getAsJsonArray("skus")) sk.add(sku(s.getAsJsonObject()));
        for (JsonElement s : p.getAsJsonArray("banners")) banners.add(obj("path", s.getAsString()));
        for (JsonElement s : p.getAsJsonArray("content")) content.add(obj("path", s.getAsString()));
        return with(with(with(with(with(with(with(o, "hasSKU", hasSku ? 1 : 0), "freeShipping", i(p, "freeShipping")),
                "farvirate", fav != null), "farvirateId", fav == null ? 0 : i(fav, "id")), "skus", sk), "banners", banners), "content", content);
    }

    private JsonObject sku(JsonObject s) {
        JsonObject p = byId(products, i(s, "productId"));
        List<String> names = new ArrayList<>();
        for (JsonElement v : s.getAsJsonArray("values"))
            for (JsonElement a : p.getAsJsonArray("attributes"))
                for (JsonElement x : a.getAsJsonObject().getAsJsonArray("values"))
                    if (i(x.getAsJsonObject(), "valueId") == v.getAsInt()) names.add(s(x.getAsJsonObject(), "valueStr"));
        return obj("id", i(s, "id"), "productId", i(p, "id"), "stock", i(s, "stock"), "skuName", String.join(",", names),
                "skuImg", s(s, "skuImg"), "salePrice", s(s, "salePrice"), "vipPrice", s(s, "vipPrice"));
    }

    private Object attrToSku(ShopServer.Req q) {
        JsonObject p = product(q.get("productId"));
        List<Integer> want = new ArrayList<>();
        for (JsonElement pair : JsonParser.parseString(q.get("skuAttrs")).getAsJsonArray()) want.add(pair.getAsJsonArray().get(1).getAsInt());
        for (JsonElement e : p.getAsJsonArray("skus")) {
            List<Integer> has = new ArrayList<>();
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("values")) has.add(v.getAsInt());
            if (has.size() == want.size() && has.containsAll(want)) return sku(e.getAsJsonObject());
        }
        throw new Fail(400, "该规格暂无商品");
    }

    private Object refer(ShopServer.Req q) {
        JsonObject p = product(q.get("productId"));
        List<JsonObject> same = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject o : products)
            if (o != p) (i(o, "categoryId") == i(p, "categoryId") ? same : other).add(card(o));
        same.addAll(other);
        return page(same, q);
    }

    private Object comments(ShopServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments)
            if (s(c, "productId").equals(q.get("productId")) && (!q.get("hasImg").equals("1") || c.getAsJsonArray("imgs").size() > 0)) out.add(c);
        out.sort(Comparator.comparing((JsonObject c) -> s(c, "reviewDate")).reversed());
        return obj("dataCount", out.size(), "list", page(out, q));
    }

    private Object regions(ShopServer.Req q) {
        List<JsonObject> level = regions;
        int depth = Integer.parseInt(q.get("level").isEmpty() ? "1" : q.get("level"));
        for (int l = 1; l < depth; l++) {
            List<JsonObject> down = new ArrayList<>();
            for (JsonObject r : level)
                if (l < depth - 1) down.addAll(list(r, "children"));
                else if (s(r, "areaId").equals(q.get("parentId"))) down = list(r, "children");
            level = down;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : level) out.add(obj("areaId", i(r, "areaId"), "areaName", s(r, "areaName")));
        return obj("list", out);
    }

    // ---------------------------------------------------------------- favourites, cart, addresses, banks

    private Object addFav(ShopServer.Req q, JsonObject u) {
        JsonObject p = product(q.get("productId"));
        for (JsonObject f : mine(favs, u)) if (i(f, "productId") == i(p, "id")) return obj("id", s(f, "id"));
        JsonObject f = mark(u, obj("productId", i(p, "id"), "createDate", now()));
        favs.add(f);
        return obj("id", s(f, "id"));
    }

    private Object favs(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : mine(favs, u)) {
            JsonObject p = byId(products, i(f, "productId"));
            out.add(obj("id", i(f, "id"), "productId", i(p, "id"), "imgPath", s(p, "imgPath"), "title", s(p, "productName"), "salePrice", s(p, "salePrice")));
        }
        return out;
    }

    private JsonObject skuOf(String id) {
        JsonObject s = id.matches("\\d+") ? skus.get(Integer.parseInt(id)) : null;
        if (s == null) throw new Fail(400, "商品规格不存在");
        return s;
    }

    private Object cart(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(carts, u)) {
            JsonObject s = sku(skus.get(i(c, "skuId"))), p = byId(products, i(s, "productId"));
            out.add(obj("id", i(c, "id"), "skuId", i(s, "id"), "productId", i(p, "id"), "productName", s(p, "productName"),
                    "skuName", s(s, "skuName"), "skuImg", s(s, "skuImg"), "salePrice", s(s, "salePrice"), "quantity", i(c, "quantity"),
                    "stock", i(s, "stock"), "checked", i(c, "checked"), "productType", i(p, "productType"), "is_big", i(p, "is_big")));
        }
        return out;
    }

    private Object addCart(ShopServer.Req q, JsonObject u) {
        JsonObject s = skuOf(q.get("skuId"));
        int n = num(q.get("quantity"));
        JsonObject c = null;
        for (JsonObject x : mine(carts, u)) if (i(x, "skuId") == i(s, "id")) c = x;
        int total = n + (c == null ? 0 : i(c, "quantity"));
        if (n < 1 || total > i(s, "stock")) throw new Fail(400, "库存不足");
        if (c == null) carts.add(mark(u, obj("skuId", i(s, "id"), "quantity", total, "checked", 1)));
        else c.addProperty("quantity", total);
        return obj();
    }

    private Object changeCart(ShopServer.Req q, JsonObject c) {
        JsonObject s = q.get("skuId").isEmpty() ? skus.get(i(c, "skuId")) : skuOf(q.get("skuId"));
        int n = num(q.get("quantity"));
        if (n < 1) throw new Fail(400, "数量不能少于1");
        if (n > i(s, "stock")) throw new Fail(400, "库存不足");
        c.addProperty("skuId", i(s, "id"));
        c.addProperty("quantity", n);
        if (!q.get("checked").isEmpty()) c.addProperty("checked", num(q.get("checked")));
        return obj();
    }

    private Object stock(ShopServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : q.get("skuIds").split(","))
            if (id.trim().matches("\\d+") && skus.containsKey(Integer.parseInt(id.trim())))
                out.add(obj("id", Integer.parseInt(id.trim()), "stock", i(skus.get(Integer.parseInt(id.trim())), "stock")));
        return out;
    }

    private Object saveAddress(ShopServer.Req q, JsonObject u, JsonObject a) {
        String[] keys = {"receiverName", "receiverPhone", "zipCode", "addrProvince", "addrCity", "addrArea", "addrDetail"};
        if (a == null) {
            for (String k : keys) if (!k.equals("zipCode") && q.get(k).isEmpty()) throw new Fail(400, "请填写完整的收货信息");
            a = mark(u, new JsonObject());
            addresses.add(a);
        }
        for (String k : keys) if (q.p.containsKey(k)) a.addProperty(k, q.get(k));
        for (String k : new String[]{"addrProvinceId", "addrCityId", "addrAreaId"}) if (q.p.containsKey(k)) a.addProperty(k, num(q.get(k)));
        boolean first = mine(addresses, u).size() == 1;
        return setDefault(addresses, u, a, first ? "1" : q.p.containsKey("isDefault") ? q.get("isDefault") : s(a, "isDefault"));
    }

    private Object addBank(ShopServer.Req q, JsonObject u) {
        String card = q.get("bankCard").replace(" ", "");
        if (q.get("cardholder").isEmpty() || q.get("bankName").isEmpty()) throw new Fail(400, "请填写持卡人和开户银行");
        if (!card.matches("\\d{12,19}")) throw new Fail(400, "请输入正确的银行卡号");
        for (JsonObject b : mine(banks, u)) if (s(b, "bankCard").equals(card)) throw new Fail(400, "该银行卡已添加");
        String logo = q.get("bankLogo").isEmpty() ? base + "img/bank_" + Math.abs(q.get("bankName").hashCode()) + ".png" : q.get("bankLogo");
        JsonObject b = mark(u, obj("bankName", q.get("bankName"), "bankCard", card, "bankLogo", logo, "cardholder", q.get("cardholder"),
                "cardType", q.get("cardType").equals("CC") ? "CC" : "DC", "createDate", now()));
        banks.add(b);
        return setDefault(banks, u, b, mine(banks, u).size() == 1 ? "1" : q.get("isDefault"));
    }

    private Object setDefault(List<JsonObject> l, JsonObject u, JsonObject x, String flag) {
        if (flag.equals("1")) for (JsonObject o : mine(l, u)) o.addProperty("isDefault", 0);
        x.addProperty("isDefault", flag.equals("1") ? 1 : 0);
        return obj();
    }

    // ---------------------------------------------------------------- orders

    private JsonObject order(JsonObject u, String orderId) {
        for (JsonObject o : mine(orders, u)) if (s(o, "orderId").equals(orderId)) return o;
        throw new Fail(400, "订单不存在");
    }

    private Object orders(ShopServer.Req q, JsonObject u) {
        List<String> st = new ArrayList<>();
        for (Map.Entry<String, String> e : q.p.entrySet()) if (e.getKey().matches("status(\\[\\d*])?")) st.add(e.getValue());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(orders, u)) if (st.isEmpty() || st.contains(s(o, "status"))) out.add(0, o);
        return page(out, q);
    }

    private BigDecimal discount(JsonObject u) {
        return i(u, "agentId") != 0 ? d(settings, "discount") : BigDecimal.ONE;
    }

    private Object createOrder(ShopServer.Req q, JsonObject u) {
        JsonObject a = own(addresses, u, q.get("addressId"));
        List<JsonObject> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int big = 0;
        for (JsonElement e : JsonParser.parseString(q.get("skuAndNum")).getAsJsonArray()) {
            JsonObject s = sku(skuOf(e.getAsJsonArray().get(0).getAsString()));
            JsonObject p = byId(products, i(s, "productId"));
            int n = e.getAsJsonArray().get(1).getAsInt();
            if (n < 1) throw new Fail(400, "购买数量不正确");
            if (n > i(s, "stock")) throw new Fail(400, s(p, "productName") + " 库存不足");
            big |= i(p, "is_big");
            total = total.add(d(s, "salePrice").multiply(BigDecimal.valueOf(n)));
            items.add(obj("id", ++next, "productId", i(p, "id"), "skuId", i(s, "id"), "productName", s(p, "productName"),
                    "skuName", s(s, "skuName"), "imgPath", s(s, "skuImg"), "salePrice", d(s, "salePrice").doubleValue(), "quantity", n, "isRated", 0));
        }
        if (items.isEmpty()) throw new Fail(400, "请选择商品");
        BigDecimal points = q.get("points").isEmpty() ? BigDecimal.ZERO : new BigDecimal(q.get("points")).setScale(2, RoundingMode.HALF_UP);
        BigDecimal payment = total;
        if (points.signum() > 0) {
            checkTradePassword(u, q.get("tradePassword"));
            if (points.compareTo(d(u, "points")) > 0) throw new Fail(400, "积分不足");
            if (points.compareTo(total) > 0) throw new Fail(400, "抵扣积分超过订单金额");
            payment = total.subtract(points);
        } else payment = total.multiply(discount(u));
        for (JsonObject it : items) {
            JsonObject s = skus.get(i(it, "skuId"));
            s.addProperty("stock", i(s, "stock") - i(it, "quantity"));
        }
        String id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++next);
        JsonObject o = mark(u, obj("orderId", id, "status", big == 1 ? 1 : 0, "is_big", big, "originTotal", m(total), "shippingPrice", "0.00",
                "payment", m(payment), "point2Money", m(points), "createDate", now(), "receiverName", s(a, "receiverName"),
                "receiverPhone", s(a, "receiverPhone"), "addrProvince", s(a, "addrProvince"), "addrCity", s(a, "addrCity"),
                "addrArea", s(a, "addrArea"), "addrDetail", s(a, "addrDetail"), "items", items));
        orders.add(o);
        if (points.signum() > 0) book(u, 3, points.negate(), "订单" + id + "积分抵扣");
        if (payment.signum() == 0) paid(o, u, "积分");
        return id;
    }

    private void checkTradePassword(JsonObject u, String pw) {
        if (s(u, "tradePassword").isEmpty()) throw new Fail(400, "请先设置支付密码");
        if (!s(u, "tradePassword").equals(pw)) throw new Fail(400, "支付密码错误");
    }

    private void paid(JsonObject o, JsonObject u, String way) {
        o.addProperty("status", 2);
        o.addProperty("payType", way);
        o.addProperty("payDate", now());
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject p = byId(products, i(e.getAsJsonObject(), "productId"));
            p.addProperty("saleCounts", i(p, "saleCounts") + i(e.getAsJsonObject(), "quantity"));
        }
        JsonObject r = byId(users, i(u, "referUserId"));
        BigDecimal c = d(o, "payment").multiply(d(settings, "commissionRate")).setScale(2, RoundingMode.HALF_UP);
        if (r != null && c.signum() > 0) {
            o.addProperty("commission", m(c));
            book(r, 4, c, "下级订单" + s(o, "orderId") + "佣金（待结算）");
        }
    }

    private Object pay(ShopServer.Req q, JsonObject u) {
        JsonObject o = order(u, q.get("orderId"));
        String type = q.get("payType");
        if (i(o, "status") == 5) throw new Fail(400, "订单已取消");
        if (i(o, "status") > 1 && type.equals("1")) throw new Fail(400, "订单已支付");
        if (type.equals("1")) {
            checkTradePassword(u, q.get("tradePassword"));
            if (d(u, "balance").compareTo(d(o, "payment")) < 0) throw new Fail(400, "余额不足");
            book(u, 1, d(o, "payment").negate(), "订单" + s(o, "orderId") + "支付");
            paid(o, u, "余额");
            message(u, 2, 0, "余额变动", "<p>订单" + s(o, "orderId") + "余额支付 " + s(o, "payment") + " 元。</p>");
            return obj();
        }
        if (i(o, "is_big") == 1) throw new Fail(400, "大宗商品只能使用余额支付");
        return thirdParty(type, s(o, "orderId"), d(o, "payment"), "示例商城订单");
    }

    /** Creates (never pays) an Alipay order string or WeChat pay parameters. */
    private Object thirdParty(String type, String tradeNo, BigDecimal amount, String subject) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (type.equals("4")) {
            String biz = GSON.toJson(obj("out_trade_no", tradeNo, "total_amount", m(amount), "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            // A real Alipay app-pay string is signed RSA2 (SHA256withRSA) with the merchant's
            // private key and then Base64-encoded. Here sign gives a lowercase hex SHA-256 digest
            // of a fixed prefix plus the string, so only the layout of the string is imitated.
            String s = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&notify_url="
                    + enc(base + "shop/notify/alipay") + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
            return s + "&sign=" + enc(sign(s));
        }
        if (!type.equals("3")) throw new Fail(400, "不支持的支付方式");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat issues prepayid from its unified-order API and signs appid, noncestr, package,
        // partnerid, prepayid and timestamp with the merchant key. Here prepayid is built from the
        // trade number and the nonce, and no package field is returned. The sign hashes only
        // prepayid, nonce and timestamp.
        String prepay = "wx" + tradeNo + nonce.substring(0, 8);
        return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                "sign", sign(prepay + nonce + ts).substring(0, 32).toUpperCase());
    }

    private Object cancel(ShopServer.Req q, JsonObject u) {
        JsonObject o = order(u, q.get("orderId"));
        if (i(o, "status") > 1) throw new Fail(400, "该订单不能取消");
        o.addProperty("status", 5);
        o.addProperty("cancelReason", q.get("reason"));
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject s = skus.get(i(e.getAsJsonObject(), "skuId"));
            s.addProperty("stock", i(s, "stock") + i(e.getAsJsonObject(), "quantity"));
        }
        if (d(o, "point2Money").signum() > 0) book(u, 3, d(o, "point2Money"), "订单" + s(o, "orderId") + "取消，积分退回");
        return obj();
    }

    boolean ship(String orderId) {
        for (JsonObject o : orders)
            if (s(o, "orderId").equals(orderId) && i(o, "status") == 2) {
                // The tracking number is random and the trace is written locally; no carrier is
                // ever queried. The trace holds only this shipping line, plus the signed line that
                // express appends once receiveDate is set.
                String no = "SF" + (1000000000L + random.nextInt(900000000));
                o.addProperty("status", 3);
                o.add("express", GSON.toJsonTree(obj("is_big", i(o, "is_big"), "orderId", orderId, "expressName", "顺丰速运", "expressNo", no,
                        "list", new ArrayList<>(Collections.singletonList(obj("time", now(), "context", "商家已发货，运单号 " + no))))));
                message(byId(users, i(o, "userId")), 4, 0, "订单已发货", "<p>您的订单" + orderId + "已发货，顺丰速运 " + no + "。</p>");
                return true;
            }
        return false;
    }

    private Object express(JsonObject o) {
        JsonElement e = o.get("express");
        if (e == null) return null;
        JsonObject x = e.getAsJsonObject().deepCopy();
        if (o.has("receiveDate")) x.getAsJsonArray("list").add(GSON.toJsonTree(obj("time", s(o, "receiveDate"), "context", "已签收")));
        return x;
    }

    private Object receive(ShopServer.Req q, JsonObject u) {
        JsonObject o = order(u, q.get("orderId"));
        if (i(o, "status") != 3) throw new Fail(400, "订单未发货");
        o.addProperty("status", 4);
        o.addProperty("receiveDate", now());
        JsonObject r = byId(users, i(u, "referUserId"));
        if (r != null && o.has("commission")) {
            book(r, 4, d(o, "commission").negate(), "订单" + s(o, "orderId") + "佣金结算");
            book(r, 5, d(o, "commission"), "下级订单" + s(o, "orderId") + "佣金");
        }
        message(u, 5, 0, "订单已完成", "<p>订单" + s(o, "orderId") + "已确认收货，快去评价吧。</p>");
        return obj();
    }

    private Object refund(ShopServer.Req q, JsonObject u) {
        JsonObject o = order(u, q.get("orderId"));
        if (i(o, "status") != 2 && i(o, "status") != 3) throw new Fail(400, "该订单不能申请退款");
        if (q.get("reason").isEmpty()) throw new Fail(400, "请选择退款原因");
        o.addProperty("status", 6);
        refunds.add(mark(u, obj("orderId", s(o, "orderId"), "money", s(o, "payment"), "refundway", num(q.get("refundway").isEmpty() ? "2" : q.get("refundway")),
                "status", 6, "reason", q.get("reason"), "desc", q.get("desc"), "imgs", q.get("imgs"), "createDate", now())));
        return obj();
    }

    private Object refunds(ShopServer.Req q, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(refunds, u)) if (s(r, "orderId").equals(q.get("orderId"))) out.add(0, r);
        if (out.isEmpty()) throw new Fail(400, "没有退款记录");
        return out;
    }

    private Object evaluate(ShopServer.Req q, JsonObject u) {
        int mark = num(q.get("reviewMark"));
        if (mark < 1 || mark > 5) throw new Fail(400, "请选择评分");
        for (JsonObject o : mine(orders, u))
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                if (!s(it, "id").equals(q.get("itemId"))) continue;
                if (i(o, "status") != 4 || i(it, "isRated") != 0) throw new Fail(400, "该商品不能评价");
                JsonArray imgs = new JsonArray();
                for (String s : q.get("imgs").split(",")) if (!s.trim().isEmpty()) imgs.add(s.trim());
                String name = s(u, "nickname").isEmpty() ? s(u, "phone").substring(0, 3) + "****" + s(u, "phone").substring(7) : s(u, "nickname");
                JsonObject c = obj("productId", i(it, "productId"), "username", name, "headImg", s(u, "headImg"), "reviewMark", mark,
                        "reviewContent", q.get("reviewContent").isEmpty() ? "默认好评" : q.get("reviewContent"), "reviewDate", now(), "skuName", s(it, "skuName"));
                c.add("imgs", imgs);
                comments.add(c);
                it.addProperty("isRated", 1);
                boolean all = true;
                for (JsonElement x : o.getAsJsonArray("items")) all &= i(x.getAsJsonObject(), "isRated") == 1;
                if (all) o.addProperty("status", 8);
                return obj();
            }
        throw new Fail(400, "订单商品不存在");
    }

    private Object upload(ShopServer.Req q) {
        if (q.files.isEmpty()) throw new Fail(400, "请选择文件");
        List<String> urls = new ArrayList<>();
        for (Object[] f : q.files) {
            String path = "upload/" + (++next) + "_" + String.valueOf(f[1]).replaceAll("[^A-Za-z0-9._-]", "");
            files.put(path, (byte[]) f[2]);
            urls.add(base + path);
        }
        return urls;
    }

    // ---------------------------------------------------------------- wallet, team, messages

    private static int type(String field) {
        return field.equals("balance") ? 1 : field.equals("gift") ? 2 : field.equals("points") ? 3 : field.equals("standby") ? 4 : 5;
    }

    /** Adds a ledger entry of the type (1 balance, 2 gift points, 3 points, 4 pending commission, 5 commission) and moves the user's total. */
    private void book(JsonObject u, int type, BigDecimal amount, String remark) {
        String field = new String[]{"", "balance", "gift", "points", "standby", "interest"}[type];
        u.addProperty(field, m(d(u, field).add(amount)));
        ledger.add(mark(u, obj("type", type, "amount", m(amount), "remark", remark, "createTime", now())));
    }

    private Object account(ShopServer.Req q, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : mine(ledger, u)) if (q.get("type").isEmpty() || q.get("type").equals(s(e, "type"))) out.add(0, e);
        List<JsonObject> l = page(out, q);
        return q.path.endsWith("membersAccount") ? obj("list", l, "dataCount", out.size()) : l;
    }

    private BigDecimal money(String s) {
        if (!s.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(s).signum() <= 0) throw new Fail(400, "请输入正确的金额");
        return new BigDecimal(s);
    }

    private Object withdraw(ShopServer.Req q, JsonObject u) {
        BigDecimal v = money(q.get("money"));
        if (v.compareTo(d(settings, "cashMin")) < 0) throw new Fail(400, "提现最低限额" + s(settings, "cashMin") + "元");
        if (v.compareTo(d(u, "interest")) > 0) throw new Fail(400, "可提现佣金不足");
        JsonObject b = own(banks, u, q.get("bankId"));
        BigDecimal fee = v.multiply(d(settings, "cashPev")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        String card = s(b, "bankCard");
        book(u, 5, v.negate(), "提现至" + s(b, "bankName") + "(尾号" + card.substring(card.length() - 4) + ")");
        withdrawals.add(mark(u, obj("money", m(v), "fee", m(fee), "bankId", i(b, "id"), "status", 0, "createDate", now())));
        message(u, 3, 0, "提现申请已提交", "<p>提现 " + m(v) + " 元已提交，扣除手续费后实际到账 " + m(v.subtract(fee)) + " 元。</p>");
        return obj();
    }

    private Object transfer(ShopServer.Req q, JsonObject u) {
        BigDecimal v = money(q.get("amount"));
        if (v.compareTo(d(u, "interest")) > 0) throw new Fail(400, "可转佣金不足");
        book(u, 5, v.negate(), "佣金转到余额");
        book(u, 1, v, "佣金转入");
        return obj();
    }

    private Object recharge(ShopServer.Req q, JsonObject u) {
        BigDecimal v = money(q.get("amount"));
        String no = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++next);
        Object out = thirdParty(q.get("payType"), no, v, "示例商城余额充值");
        recharges.add(mark(u, obj("tradeNo", no, "amount", m(v), "payType", q.get("payType"), "status", 0, "createDate", now())));
        return out;
    }

    private List<JsonObject> children(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if (u != null) for (JsonObject c : users) if (i(c, "referUserId") == i(u, "id")) out.add(c);
        return out;
    }

    private List<JsonObject> grandChildren(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : children(u)) out.addAll(children(c));
        return out;
    }

    private BigDecimal teamTotal(JsonObject u) {
        BigDecimal t = BigDecimal.ZERO;
        List<JsonObject> team = children(u);
        team.addAll(grandChildren(u));
        for (JsonObject c : team) for (JsonObject o : mine(orders, c)) if (i(o, "status") >= 2 && i(o, "status") != 5) t = t.add(d(o, "payment"));
        return t;
    }

    private List<JsonObject> team(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : l)
            out.add(obj("id", i(c, "id"), "nickname", s(c, "nickname"), "phone", s(c, "phone"), "headImg", s(c, "headImg"), "level", i(c, "level"),
                    "createDate", s(c, "createDate"), "childCount", children(c).size(), "teamtotal", m(teamTotal(c))));
        return out;
    }

    private Object center(JsonObject u) {
        return obj("self", counts(u), "refer", counts(byId(users, i(u, "referUserId"))));
    }

    private JsonObject counts(JsonObject u) {
        int vip = 0, speaker = 0;
        List<JsonObject> c = children(u);
        for (JsonObject x : c) {
            if (i(x, "level") >= 2) vip++;
            if (i(x, "level") >= 3) speaker++;
        }
        return obj("direct", c.size(), "vip", vip, "speaker", speaker);
    }

    private void message(JsonObject u, int type, int discounts, String title, String content) {
        messages.add(mark(u, obj("type", type, "isDiscounts", discounts, "read", 0, "title", title, "content", content, "createDate", now())));
    }

    private Object messages(ShopServer.Req q, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : mine(messages, u)) if (q.get("isDiscounts").isEmpty() || q.get("isDiscounts").equals(s(x, "isDiscounts"))) out.add(0, x);
        return obj("list", page(out, q), "dataCount", out.size());
    }

    /** Always answers 200: the app toasts from a background thread otherwise. */
    private Object read(JsonObject u, String id) {
        for (JsonObject x : u == null ? new ArrayList<JsonObject>() : mine(messages, u)) if (s(x, "id").equals(id)) x.addProperty("read", 1);
        return obj();
    }

    private Object remark(ShopServer.Req q, JsonObject u) {
        if (q.get("content").isEmpty()) throw new Fail(400, "请输入评价内容");
        remarks.add(mark(u, obj("type", num(q.get("type")), "content", q.get("content"), "objectId", q.get("objectId"), "pid", q.get("pid"), "createDate", now())));
        return obj();
    }

    // ---------------------------------------------------------------- helpers

    /** Gives a new record an id and its owner. */
    private JsonObject mark(JsonObject u, JsonObject o) {
        o.addProperty("id", ++next);
        o.addProperty("userId", i(u, "id"));
        return o;
    }

    private List<JsonObject> mine(List<JsonObject> l, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (i(o, "userId") == i(u, "id")) out.add(o);
        return out;
    }

    private JsonObject own(List<JsonObject> l, JsonObject u, String id) {
        for (JsonObject o : mine(l, u)) if (s(o, "id").equals(id)) return o;
        throw new Fail(400, "记录不存在");
    }

    private Object delete(List<JsonObject> l, JsonObject u, String ids) {
        List<String> del = java.util.Arrays.asList(ids.replace(" ", "").split(","));
        boolean any = false;
        for (Iterator<JsonObject> it = l.iterator(); it.hasNext(); ) {
            JsonObject o = it.next();
            if (i(o, "userId") == i(u, "id") && del.contains(s(o, "id"))) {
                it.remove();
                any = true;
            }
        }
        if (!any) throw new Fail(400, "记录不存在");
        return obj();
    }

    private static <T> List<T> page(List<T> l, ShopServer.Req q) {
        int limit = q.get("limit").isEmpty() ? -1 : Integer.parseInt(q.get("limit"));
        int page = q.get("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(q.get("page")));
        if (limit < 0) return l;
        return new ArrayList<>(l.subList(Math.min(l.size(), (page - 1) * limit), Math.min(l.size(), page * limit)));
    }

    static JsonObject byId(List<JsonObject> l, int id) {
        for (JsonObject o : l) if (i(o, "id") == id) return o;
        return null;
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    static JsonObject with(JsonObject o, String k, Object v) {
        o.add(k, GSON.toJsonTree(v));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static BigDecimal d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String m(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int num(String s) {
        if (!s.matches("-?\\d+")) throw new Fail(400, "参数错误");
        return Integer.parseInt(s);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String sign(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("stand-in-key:" + s).getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
