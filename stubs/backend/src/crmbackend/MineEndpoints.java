/*
 * Backend replacement (see CrmBackend): the Mine tab and its screens (profile card, avatar, switching the dealer or host
 * in use, customer order query, complaints and suggestions, service outlets, online customer service, feedback work
 * orders) and the dealer no-receive windows (common/dealerunreceive).
 *
 * Tables: "userInformation" (grade, points, avatar, certification and order-query lines per customer),
 * "authorisations" (every dealer/host authorisation of a customer; the one in use has "current": true and is shown with
 * id 0 in profile.crmAuthList), "complaints", "serviceOutlets", "workOrders", "dealerAddresses", "dealerUnReceives".
 * Orders are read from the "orders" table of the order areas; the customer order query answers each order as the
 * standard line's logistics detail (StandardEndpoints.detail), so its rows match crm/crmOrder/getShipmentList.
 */
package crmbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import crmbackend.CrmBackend.Call;
import crmbackend.CrmBackend.Refused;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class MineEndpoints {

    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(CrmBackend b) {

        // ---------------- profile card ----------------

        // crm/userInformation/getUserInformation {}: avatar, grade (from the points: V1 <200, V2 <500, V3 <1000,
        // V4 <2000, V5 from 2000; dealers by dealer points, others by personal points), points, certification flags
        b.register("crm/userInformation/getUserInformation", c -> {
            JsonObject info = userInfo(b, c.customer);
            JsonObject profile = c.customer.getAsJsonObject("profile");
            boolean dealer = "3".equals(str(profile, "custType"));
            String grade = grade(dealer ? str(info, "dealerPoints") : str(info, "personPoints"));
            profile.addProperty("accountGrade", grade);
            JsonObject rep = new JsonObject();
            rep.addProperty("autoSign", flag(c.customer, info, "autoSign"));
            rep.addProperty("companyName", str(profile, "custName"));
            rep.addProperty("entCer", flag(c.customer, info, "entCer"));
            rep.addProperty("perCer", flag(c.customer, info, "perCer"));
            rep.addProperty("dealerPoints", dealer ? str(info, "dealerPoints") : "");
            rep.addProperty("personPoints", str(info, "personPoints"));
            rep.addProperty("accountGrade", grade);
            rep.addProperty("appImageUrl", str(info, "appImageUrl"));
            rep.addProperty("custName", StandardEndpoints.person(c));
            rep.addProperty("custType", str(profile, "custType"));
            rep.addProperty("wechatImageUrl", str(info, "wechatImageUrl"));
            rep.add("userInformation", info.has("userInformation") ? info.get("userInformation") : JsonNull.INSTANCE);
            return rep;
        });

        // crm/appimages/saveProfileImages {appOrWechat ("0" app, "1" WeChat), appImageUrl}: keeps the avatar url on
        // the customer; getUserInformation answers it afterwards
        b.register("crm/appimages/saveProfileImages", c -> {
            String url = c.get("appImageUrl");
            if (url == null || url.trim().isEmpty()) throw new Refused("0001", "头像地址不能为空");
            if (!url.startsWith("http://") && !url.startsWith("https://")) throw new Refused("0001", "头像地址格式不正确");
            String kind = c.get("appOrWechat", "0");
            if (!kind.equals("0") && !kind.equals("1")) throw new Refused("0001", "头像类型不正确");
            userInfo(b, c.customer).addProperty(kind.equals("0") ? "appImageUrl" : "wechatImageUrl", url.trim());
            return null;
        });

        // crm/newCustomer/switchDefaultDealer {authId, dimCodeRoute}: makes that authorisation the one in use; the
        // customer's profile and user take its dealer/host, line and route (getByPrimaryKey shows them, with the new
        // one as id 0 in crmAuthList)
        b.register("crm/newCustomer/switchDefaultDealer", c -> {
            String custId = CrmBackend.str(c.customer, "id");
            String authId = c.get("authId");
            if (authId == null || authId.isEmpty()) throw new Refused("0001", "请选择要切换的经销商");
            List<JsonObject> auths = authorisations(b, custId);
            if (authId.equals("0")) throw new Refused("0002", "已是当前使用的经销商");
            JsonObject chosen = null;
            for (JsonObject a : auths) if (authId.equals(str(a, "authId"))) chosen = a;
            if (chosen == null) throw new Refused("0003", "未找到该授权信息");
            String route = c.get("dimCodeRoute");
            if (route != null && !route.isEmpty() && !route.equals(str(chosen, "dimCodeRoute"))) {
                throw new Refused("0004", "授权信息不一致，请刷新后重试");
            }
            if (chosen.has("current") && chosen.get("current").getAsBoolean()) throw new Refused("0002", "已是当前使用的经销商");
            for (JsonObject a : auths) a.addProperty("current", a == chosen);
            applyAuthorisation(c.customer, chosen, auths);
            return null;
        });

        // ---------------- customer order query (dealers) ----------------

        // standard/crm/crmOrder/getMySendDimCode {}: the lines (customer codes) in which this dealer may query the
        // orders it has sent; the Mine row shows when the list holds the customer code in use
        b.register("crm/crmOrder/getMySendDimCode", c -> {
            JsonObject rep = new JsonObject();
            JsonArray codes = new JsonArray();
            JsonObject profile = c.customer.getAsJsonObject("profile");
            if ("3".equals(str(profile, "custType"))) {
                JsonElement lines = userInfo(b, c.customer).get("sendDimCodes");
                if (lines != null && lines.isJsonArray()) codes = lines.getAsJsonArray().deepCopy();
            }
            rep.add("dimCodes", codes);
            return rep;
        });

        // standard/crm/crmOrder/getMySendShipmentList {vin (at least 6 characters, part of a VIN), dealerCode,
        // operateFrom}: the orders this dealer sent in the line in use whose VIN contains the text, newest first
        b.register("crm/crmOrder/getMySendShipmentList", c -> {
            String vin = c.get("vin", "").trim().toUpperCase(Locale.ROOT);
            if (vin.length() < 6) throw new Refused("0001", "请输入至少6位VIN");
            JsonObject profile = c.customer.getAsJsonObject("profile");
            if (!"3".equals(str(profile, "custType"))) throw new Refused("0002", "仅经销商可查询客户订单");
            JsonArray lines = userInfo(b, c.customer).getAsJsonArray("sendDimCodes");
            String code = str(profile, "customerCode");
            if (lines == null || !lines.contains(new JsonPrimitive(code))) throw new Refused("0003", "暂无客户订单查询权限");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!sentBy(o, profile)) continue;
                if (!sameLine(o, profile)) continue;
                String v = str(o, "vin");
                if (v == null || !v.toUpperCase(Locale.ROOT).contains(vin)) continue;
                rows.add(o);
            }
            rows.sort(StandardEndpoints.orderComparator(true));
            JsonArray out = new JsonArray();
            for (JsonObject o : rows) out.add(StandardEndpoints.detail(b, c, o));
            return out;
        });

        // ---------------- complaints, suggestions, messages ----------------

        // crm/comment/queryCommentByVin {vin, pageNum, pageRows}: the customer's vehicles (orders) whose VIN contains
        // the text, one page: {list:[{vin, orderId, catName, callOffTime}], isLastPage, total}
        b.register("crm/comment/queryCommentByVin", c -> {
            String vin = c.get("vin", "").trim().toUpperCase(Locale.ROOT);
            if (vin.isEmpty()) throw new Refused("0001", "搜索内容不能为空");
            JsonObject profile = c.customer.getAsJsonObject("profile");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                String v = str(o, "vin");
                if (v == null || !v.toUpperCase(Locale.ROOT).contains(vin)) continue;
                if (!ownOrder(o, c.customer)) continue;
                rows.add(o);
            }
            rows.sort(StandardEndpoints.orderComparator(true));
            List<JsonElement> mapped = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject r = new JsonObject();
                r.addProperty("vin", str(o, "vin"));
                r.addProperty("orderId", str(o, "orderId"));
                r.addProperty("catName", firstNonNull(str(o, "cateName"), str(o, "carName"), str(o, "modelName"), ""));
                r.addProperty("callOffTime", firstNonNull(str(o, "callOffTime"), str(o, "createTime"), str(o, "orderTime"), ""));
                mapped.add(r);
            }
            return page(mapped, c, 10);
        });

        // crm/comment/insertOrUpdate {commentList:[{userId, contents, type, catModel, orderId, vin, dealerCode, title,
        // imgUrl, ishandle, email, phone}]} (or the same fields flat in reqData, userId at the top level, as the YW
        // screen sends): creates one record each, state "submitted" (ishandle 0); a record with an id of one's own
        // that is not yet handled is updated instead
        b.register("crm/comment/insertOrUpdate", c -> {
            JsonArray list = c.array("commentList");
            List<JsonObject> records = new ArrayList<>();
            if (list != null) {
                for (JsonElement e : list) if (e.isJsonObject()) records.add(e.getAsJsonObject());
            } else if (c.get("title") != null || c.get("contents") != null) {
                JsonObject flat = c.req.deepCopy();
                if (!flat.has("userId") && c.get("userId") != null) flat.addProperty("userId", c.get("userId"));
                records.add(flat);
            }
            if (records.isEmpty()) throw new Refused("0001", "提交内容不能为空");
            String custId = CrmBackend.str(c.customer, "id");
            JsonObject profile = c.customer.getAsJsonObject("profile");
            for (JsonObject r : records) {
                String userId = str(r, "userId");
                if (userId != null && !userId.isEmpty() && !userId.equals(custId)) throw new Refused("0002", "用户信息不一致，请重新登录");
                String type = str(r, "type");
                if (type == null || !type.matches("[0-3]")) throw new Refused("0003", "请选择投诉、建议或留言");
                if (blank(str(r, "title"))) throw new Refused("0004", "主题为必填项");
                if (blank(str(r, "phone")) || !str(r, "phone").trim().matches("1\\d{10}")) throw new Refused("0005", "请填写正确的联系方式");
                if (blank(str(r, "contents"))) throw new Refused("0006", "详细内容为必填项");
                String email = str(r, "email");
                if (!blank(email) && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused("0007", "邮箱格式不正确");
                String vins = str(r, "vin");
                if (!blank(vins)) {
                    for (String v : vins.split("[;；]")) {
                        if (!v.trim().isEmpty() && !v.trim().matches("[A-Za-z0-9]{17}")) throw new Refused("0008", "VIN格式不正确：" + v.trim());
                    }
                }
            }
            JsonArray ids = new JsonArray();
            for (JsonObject r : records) {
                JsonObject row = null;
                String id = str(r, "id");
                if (!blank(id)) {
                    row = b.find("complaints", "id", id);
                    if (row == null || !custId.equals(str(row, "userId"))) throw new Refused("0009", "记录不存在");
                    if (!"0".equals(str(row, "ishandle"))) throw new Refused("0010", "该记录已处理，不能修改");
                } else {
                    row = new JsonObject();
                    row.addProperty("id", nextId(b.table("complaints"), "id"));
                    row.addProperty("userId", custId);
                    row.addProperty("createTime", now());
                    row.addProperty("ishandle", "0");
                    row.addProperty("reply", "");
                    b.table("complaints").add(row);
                }
                row.addProperty("type", str(r, "type"));
                row.addProperty("title", str(r, "title").trim());
                row.addProperty("contents", str(r, "contents").trim());
                row.addProperty("vin", vinText(str(r, "vin")));
                row.addProperty("orderId", nullIfBlank(str(r, "orderId")));
                row.addProperty("catModel", firstNonNull(str(r, "catModel"), ""));
                row.addProperty("dimCode", str(profile, "dimCode"));
                row.addProperty("customerCode", str(profile, "customerCode"));
                row.addProperty("dealerCode", firstNonNull(str(profile, "dealerCode"), ""));
                row.addProperty("dealerName", firstNonNull(str(profile, "dealerName"), ""));
                row.addProperty("smCode", str(profile, "smCode"));
                row.addProperty("smName", str(profile, "smName"));
                row.addProperty("custName", StandardEndpoints.person(c));
                row.addProperty("phone", str(r, "phone").trim());
                row.addProperty("email", firstNonNull(str(r, "email"), "").trim());
                row.addProperty("imgUrl", firstNonNull(str(r, "imgUrl"), ""));
                row.addProperty("updateTime", now());
                ids.add(row.get("id"));
            }
            return ids;
        });

        // crm/comment/queryList {pageNum, pageRows, vin (part of a VIN, "" for all), isMine ("1" only mine)}: the
        // records the customer may see (a dealer: its dealer's in the line in use; others: their line's), newest
        // first: {list:[...], isLastPage, total}
        b.register("crm/comment/queryList", c -> {
            String vin = c.get("vin", "").trim().toUpperCase(Locale.ROOT);
            boolean mine = "1".equals(c.get("isMine"));
            String custId = CrmBackend.str(c.customer, "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("complaints")) {
                JsonObject o = e.getAsJsonObject();
                if (!visible(o, c.customer)) continue;
                if (mine && !custId.equals(str(o, "userId"))) continue;
                if (!vin.isEmpty() && !firstNonNull(str(o, "vin"), "").toUpperCase(Locale.ROOT).contains(vin)) continue;
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> firstNonNull(str(o, "createTime"), "")).reversed()
                    .thenComparing(o -> -intOf(str(o, "id"))));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : rows) out.add(complaintRow(o));
            return page(out, c, 15);
        });

        // crm/comment/getByKey {id, loginWay}: one record the customer may see
        b.register("crm/comment/getByKey", c -> {
            JsonObject o = b.find("complaints", "id", c.get("id"));
            if (o == null || !visible(o, c.customer)) throw new Refused("0001", "记录不存在");
            return complaintRow(o);
        });

        // ---------------- customer service ----------------

        // crm/serviceoutlets/allServiceOutlets {pageNum, pageRows, scope (optional area)}: the national hotline first,
        // then the outlets of the customer's line by area, one page: {serviceOutletsList:[...], pageUtil:{isNext,...}}
        b.register("crm/serviceoutlets/allServiceOutlets", c -> {
            String line = str(c.customer.getAsJsonObject("profile"), "dimCode");
            String scope = c.get("scope", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("serviceOutlets")) {
                JsonObject o = e.getAsJsonObject();
                String d = str(o, "dimCode");
                if (d != null && !d.isEmpty() && !d.equalsIgnoreCase(line)) continue;
                if (!scope.isEmpty() && !"全国".equals(str(o, "scope")) && !firstNonNull(str(o, "scope"), "").contains(scope)) continue;
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> "全国".equals(str(o, "scope")) ? 0 : 1)
                    .thenComparing(o -> intOf(str(o, "sort"))));
            int pageNum = Math.max(1, c.getInt("pageNum", 1));
            int pageRows = Math.max(1, c.getInt("pageRows", 15));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageRows; i < rows.size() && i < pageNum * pageRows; i++) {
                JsonObject o = rows.get(i);
                JsonObject r = new JsonObject();
                for (String k : new String[]{"scope", "dealername", "linktel", "startTime", "endTime", "address"}) {
                    r.addProperty(k, str(o, k));
                }
                list.add(r);
            }
            JsonObject pageUtil = new JsonObject();
            pageUtil.addProperty("isNext", pageNum * pageRows < rows.size());
            pageUtil.addProperty("pageNum", pageNum);
            pageUtil.addProperty("pageRows", pageRows);
            pageUtil.addProperty("total", rows.size());
            JsonObject rep = new JsonObject();
            rep.add("serviceOutletsList", list);
            rep.add("pageUtil", pageUtil);
            return rep;
        });

        // yw/crm/intelligent/sendUserInfo {source, vin}: hands the user to the online chat and answers its page url
        // (this backend's kefu.html) as a plain string
        b.register("crm/intelligent/sendUserInfo", c -> {
            String vin = c.get("vin", "").trim();
            if (!vin.isEmpty() && !vin.matches("[A-Za-z0-9]{17}")) throw new Refused("0001", "VIN格式不正确");
            JsonObject profile = c.customer.getAsJsonObject("profile");
            JsonObject session = new JsonObject();
            String sid = String.valueOf(nextId(b.table("kefuSessions"), "id"));
            session.addProperty("id", sid);
            session.addProperty("customerId", CrmBackend.str(c.customer, "id"));
            session.addProperty("source", c.get("source", "app"));
            session.addProperty("vin", vin);
            session.addProperty("createTime", now());
            b.table("kefuSessions").add(session);
            String url = c.baseUrl + "kefu.html?sid=" + sid
                    + "&source=" + enc(c.get("source", "app"))
                    + "&vin=" + enc(vin)
                    + "&name=" + enc(firstNonNull(StandardEndpoints.person(c), ""))
                    + "&company=" + enc(firstNonNull(str(profile, "custName"), ""))
                    + "&customerCode=" + enc(firstNonNull(str(profile, "customerCode"), ""));
            return new JsonPrimitive(url);
        });

        // crm/workOrder/createWorkOrderOutside {attachment (urls joined with ","), description, headline, priority
        // (1-4), type (1 system error, 2 suggestion), sponsorContactInformation (e-mail)}: opens a helpdesk work order
        b.register("crm/workOrder/createWorkOrderOutside", c -> {
            String type = c.get("type", "");
            if (!type.equals("1") && !type.equals("2")) throw new Refused("0001", "请选择问题分类");
            String priority = c.get("priority", "");
            if (!priority.matches("[1-4]")) throw new Refused("0002", "请选择紧急程度");
            String headline = c.get("headline", "").trim();
            if (headline.isEmpty()) throw new Refused("0003", "请填写问题简述");
            String description = c.get("description", "").trim();
            if (description.isEmpty()) throw new Refused("0004", "请填写问题描述");
            String email = c.get("sponsorContactInformation", "").trim();
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused("0005", "邮箱格式不正确");
            JsonObject profile = c.customer.getAsJsonObject("profile");
            JsonArray table = b.table("workOrders");
            int id = nextId(table, "id");
            JsonObject w = new JsonObject();
            w.addProperty("id", id);
            w.addProperty("workOrderNo", "WO" + LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id));
            w.addProperty("customerId", CrmBackend.str(c.customer, "id"));
            w.addProperty("sponsor", StandardEndpoints.person(c));
            w.addProperty("dimCode", str(profile, "dimCode"));
            w.addProperty("type", type);
            w.addProperty("priority", priority);
            w.addProperty("headline", headline);
            w.addProperty("description", description);
            w.addProperty("attachment", c.get("attachment", ""));
            w.addProperty("sponsorContactInformation", email);
            w.addProperty("status", "0");
            w.addProperty("createTime", now());
            table.add(w);
            JsonObject rep = new JsonObject();
            rep.addProperty("id", id);
            rep.addProperty("workOrderNo", str(w, "workOrderNo"));
            return rep;
        });

        // ---------------- dealer no-receive windows ----------------

        // crm/dealer/unReceive/getDealerUnReceiveList {pageNum, pageRows}: the window records of the dealer in use,
        // last updated first: {list:[{id, dimName, dimCode, dealerName, dealerCode, dealerAddress, dealerAddressId,
        // updateTime, updateUser}], isLastPage, total}
        b.register("crm/dealer/unReceive/getDealerUnReceiveList", c -> {
            JsonObject profile = dealerProfile(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("dealerUnReceives")) {
                JsonObject o = e.getAsJsonObject();
                if (ownsDealerRow(o, profile)) rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> firstNonNull(str(o, "updateTime"), "")).reversed());
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"id", "dimName", "dimCode", "dealerName", "dealerCode", "dealerAddress",
                        "dealerAddressId", "updateTime", "updateUser"}) {
                    r.addProperty(k, str(o, k));
                }
                out.add(r);
            }
            return page(out, c, 10);
        });

        // crm/dealer/unReceive/getDealerAddressList {address (typed text), dealerCode, dimCode}: the dealer's receiving
        // addresses containing the text: [{dealerAddress, dealerAddressId, warehouseCode, warehouseName}]
        b.register("crm/dealer/unReceive/getDealerAddressList", c -> {
            JsonObject profile = dealerProfile(c);
            String dealerCode = c.get("dealerCode", "");
            String dimCode = c.get("dimCode", "").toUpperCase(Locale.ROOT);
            if (!dealerCode.isEmpty() && !dealerCodes(profile).contains(dealerCode)) throw new Refused("0002", "无权查询该经销商的地址");
            if (!dimCode.isEmpty() && !dimCode.equals(upper(str(profile, "customerCode")))) throw new Refused("0002", "无权查询该主机厂的地址");
            String text = c.get("address", "").trim();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("dealerAddresses")) {
                JsonObject o = e.getAsJsonObject();
                if (!ownsDealerRow(o, profile)) continue;
                if (!dealerCode.isEmpty() && !dealerCode.equals(str(o, "dealerCode"))) continue;
                if (!text.isEmpty() && !firstNonNull(str(o, "dealerAddress"), "").contains(text)
                        && !firstNonNull(str(o, "warehouseName"), "").contains(text)) continue;
                JsonObject r = new JsonObject();
                for (String k : new String[]{"dealerAddress", "dealerAddressId", "warehouseCode", "warehouseName"}) {
                    r.addProperty(k, str(o, k));
                }
                out.add(r);
            }
            return out;
        });

        // crm/dealer/unReceive/getDealerAddress {id, dealerCode, dimCode}: one record's weekly windows:
        // {monday..sunday:["HH:mm-HH:mm"], warehouseCode, warehouseName}
        b.register("crm/dealer/unReceive/getDealerAddress", c -> {
            JsonObject profile = dealerProfile(c);
            String id = c.get("id");
            if (blank(id)) throw new Refused("0001", "缺少记录ID");
            JsonObject o = b.find("dealerUnReceives", "id", id);
            if (o == null || !ownsDealerRow(o, profile)) throw new Refused("0003", "记录不存在");
            String dimCode = c.get("dimCode", "");
            if (!dimCode.isEmpty() && !dimCode.equalsIgnoreCase(str(o, "dimCode"))) throw new Refused("0003", "记录不存在");
            JsonObject rep = new JsonObject();
            for (String d : DAYS) rep.add(d, o.has(d) ? o.get(d).deepCopy() : new JsonArray());
            rep.addProperty("warehouseCode", str(o, "warehouseCode"));
            rep.addProperty("warehouseName", str(o, "warehouseName"));
            rep.addProperty("dealerAddress", str(o, "dealerAddress"));
            rep.addProperty("dealerAddressId", str(o, "dealerAddressId"));
            return rep;
        });

        // crm/dealer/unReceive/saveDealerAddressUnReceive {id (update) | none (create), dealerAddress,
        // dealerAddressId, warehouseCode, warehouseName, dealerCode, dealerName, dimCode, dimName,
        // monday..sunday:["HH:mm-HH:mm"]}: creates a record for one of the dealer's addresses (one per address) or
        // replaces the weekly windows of an existing one; answers its id
        b.register("crm/dealer/unReceive/saveDealerAddressUnReceive", c -> {
            JsonObject profile = dealerProfile(c);
            JsonObject days = new JsonObject();
            boolean any = false;
            for (String d : DAYS) {
                JsonArray times = times(c, d);
                days.add(d, times);
                any |= times.size() > 0;
            }
            if (!any) throw new Refused("0004", "请至少设置一个不收车时间段");
            String dealerCode = c.get("dealerCode", "");
            if (!dealerCode.isEmpty() && !dealerCodes(profile).contains(dealerCode)) throw new Refused("0002", "无权设置该经销商的不收车时间");
            String dimCode = c.get("dimCode", "").toUpperCase(Locale.ROOT);
            if (!dimCode.isEmpty() && !dimCode.equals(upper(str(profile, "customerCode")))) throw new Refused("0002", "无权设置该主机厂的不收车时间");
            String id = c.get("id");
            JsonObject row;
            if (!blank(id)) {
                row = b.find("dealerUnReceives", "id", id);
                if (row == null || !ownsDealerRow(row, profile)) throw new Refused("0003", "记录不存在");
                String addrId = c.get("dealerAddressId");
                if (!blank(addrId) && !addrId.equals(str(row, "dealerAddressId"))) throw new Refused("0005", "收车地址不能修改");
            } else {
                String addrId = c.get("dealerAddressId");
                if (blank(addrId)) throw new Refused("0005", "请从列表中选择收车地址");
                JsonObject addr = b.find("dealerAddresses", "dealerAddressId", addrId);
                if (addr == null || !ownsDealerRow(addr, profile)) throw new Refused("0005", "收车地址不存在");
                for (JsonElement e : b.table("dealerUnReceives")) {
                    if (addrId.equals(str(e.getAsJsonObject(), "dealerAddressId"))) throw new Refused("0006", "该收车地址已设置不收车时间，请在列表中修改");
                }
                row = new JsonObject();
                row.addProperty("id", String.valueOf(nextId(b.table("dealerUnReceives"), "id")));
                row.addProperty("dimCode", str(addr, "dimCode"));
                row.addProperty("dimName", firstNonNull(nullIfBlank(c.get("dimName")), str(profile, "dimName")));
                row.addProperty("dealerCode", str(addr, "dealerCode"));
                row.addProperty("dealerName", firstNonNull(str(addr, "dealerName"), nullIfBlank(c.get("dealerName")), str(profile, "dealerName")));
                row.addProperty("dealerAddress", str(addr, "dealerAddress"));
                row.addProperty("dealerAddressId", addrId);
                row.addProperty("warehouseCode", str(addr, "warehouseCode"));
                row.addProperty("warehouseName", str(addr, "warehouseName"));
                row.addProperty("createTime", now());
                b.table("dealerUnReceives").add(row);
            }
            for (String d : DAYS) row.add(d, days.get(d));
            row.addProperty("updateTime", now());
            row.addProperty("updateUser", StandardEndpoints.person(c));
            return new JsonPrimitive(str(row, "id"));
        });
    }

    // ---------------- helpers ----------------

    static String str(JsonObject o, String k) {
        return CrmBackend.str(o, k);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    static String nullIfBlank(String s) {
        return blank(s) ? null : s;
    }

    static String upper(String s) {
        return s == null ? "" : s.toUpperCase(Locale.ROOT);
    }

    @SafeVarargs
    static <T> T firstNonNull(T... v) {
        for (T t : v) if (t != null) return t;
        return null;
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String now() {
        return LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(TIME);
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return "";
        }
    }

    static int nextId(JsonArray table, String key) {
        int max = 0;
        for (JsonElement e : table) max = Math.max(max, intOf(firstNonNull(str(e.getAsJsonObject(), key), "0")));
        return max + 1;
    }

    /** one page of a list: {list, isLastPage, total, pageNum, pageRows}; pageRows (or pageSize) as sent */
    static JsonObject page(List<JsonElement> rows, Call c, int dfltRows) {
        int pageNum = Math.max(1, c.getInt("pageNum", 1));
        int pageRows = Math.max(1, c.getInt("pageRows", c.getInt("pageSize", dfltRows)));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageRows; i < rows.size() && i < pageNum * pageRows; i++) list.add(rows.get(i));
        JsonObject rep = new JsonObject();
        rep.add("list", list);
        rep.addProperty("isLastPage", pageNum * pageRows >= rows.size());
        rep.addProperty("total", rows.size());
        rep.addProperty("pageNum", pageNum);
        rep.addProperty("pageRows", pageRows);
        return rep;
    }

    /** the customer's row in "userInformation" (made on first use) */
    static JsonObject userInfo(CrmBackend b, JsonObject customer) {
        String id = CrmBackend.str(customer, "id");
        JsonObject row = b.find("userInformation", "customerId", id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("customerId", id);
            row.addProperty("dealerPoints", "0");
            row.addProperty("personPoints", "0");
            row.addProperty("appImageUrl", "");
            row.addProperty("wechatImageUrl", "");
            row.addProperty("entCer", "0");
            row.addProperty("perCer", "0");
            row.add("sendDimCodes", new JsonArray());
            b.table("userInformation").add(row);
        }
        return row;
    }

    static String grade(String points) {
        int p = intOf(points);
        if (p >= 2000) return "V5";
        if (p >= 1000) return "V4";
        if (p >= 500) return "V3";
        if (p >= 200) return "V2";
        return "V1";
    }

    /** a "1"/"0" flag kept on the customer by another area (boolean or string), else in userInformation */
    static String flag(JsonObject customer, JsonObject info, String key) {
        JsonElement e = customer.has(key) ? customer.get(key) : info.get(key);
        if (e == null || e.isJsonNull()) return "0";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? "1" : "0";
        return e.getAsString();
    }

    /** the customer's authorisations; the one in use is the one marked current (or, if none is, the first) */
    static List<JsonObject> authorisations(CrmBackend b, String customerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.table("authorisations")) {
            JsonObject a = e.getAsJsonObject();
            if (customerId.equals(str(a, "customerId"))) list.add(a);
        }
        return list;
    }

    static final String[] PROFILE_KEYS = {"custType", "type", "customerCode", "dealerCode", "dealerId", "dealerName",
            "dimCode", "dimCodeRoute", "dimId", "dimName", "smCode", "smId", "smName", "custName", "simpName", "canReceive", "name"};

    /** rewrites the customer's profile and user with the authorisation now in use */
    static void applyAuthorisation(JsonObject customer, JsonObject auth, List<JsonObject> auths) {
        JsonObject profile = customer.getAsJsonObject("profile");
        for (String k : PROFILE_KEYS) {
            if (auth.has(k)) profile.add(k, auth.get(k).deepCopy());
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : auths) {
            JsonObject v = new JsonObject();
            boolean cur = a == auth;
            v.addProperty("id", cur ? 0 : intOf(str(a, "authId")));
            v.addProperty("name", str(a, "name"));
            v.addProperty("customerId", intOf(str(a, "customerId")));
            v.addProperty("crmDelarId", intOf(str(a, "crmDelarId")));
            v.addProperty("dimId", intOf(str(a, "dimId")));
            v.addProperty("dimName", str(a, "dimName"));
            v.addProperty("dimCodeRoute", str(a, "dimCodeRoute"));
            list.add(v);
        }
        profile.add("crmAuthList", list);
        JsonObject user = customer.getAsJsonObject("user");
        if (user != null) {
            user.addProperty("dimCode", str(auth, "dimCode"));
            user.addProperty("dimCodeRoute", str(auth, "dimCodeRoute"));
            user.addProperty("customerCode", str(auth, "customerCode"));
            user.addProperty("smCode", str(auth, "smCode"));
            user.addProperty("smId", intOf(str(auth, "smId")));
            user.addProperty("smName", str(auth, "smName"));
            JsonObject cu = user.getAsJsonObject("customer");
            if (cu != null) {
                cu.addProperty("custname", str(auth, "custName"));
                cu.addProperty("custtype", str(auth, "custType"));
                cu.addProperty("type", str(auth, "type"));
                cu.addProperty("dimCode", str(auth, "dimCode"));
                cu.addProperty("dimId", intOf(str(auth, "dimId")));
                cu.addProperty("dealerid", intOf(str(auth, "dealerId")));
                cu.addProperty("dealerCode", str(auth, "dealerCode"));
                cu.addProperty("dealerName", str(auth, "dealerName"));
            }
        }
    }

    // ---- orders (the "orders" table of the order areas) ----

    /** an order of the line in use (by customerCode or dimCode, as the order row has it) */
    static boolean sameLine(JsonObject o, JsonObject profile) {
        String cc = str(o, "customerCode");
        if (cc != null) return cc.equalsIgnoreCase(str(profile, "customerCode"));
        String dc = str(o, "dimCode");
        return dc == null || dc.equalsIgnoreCase(str(profile, "dimCode"));
    }

    /** an order this dealer sent: it is the calling-off retailer (the dealer that ordered the transport) */
    static boolean sentBy(JsonObject o, JsonObject profile) {
        String dealer = str(profile, "dealerCode");
        return !blank(dealer) && dealer.equals(str(o, "callOffRetailer"));
    }

    /** an order of the customer in the line in use: its own (customerId), or, for a dealer, one to or from it */
    static boolean ownOrder(JsonObject o, JsonObject customer) {
        JsonObject profile = customer.getAsJsonObject("profile");
        if (!sameLine(o, profile)) return false;
        if (CrmBackend.str(customer, "id").equals(str(o, "customerId"))) return true;
        String dealer = str(profile, "dealerCode");
        return "3".equals(str(profile, "custType")) && !blank(dealer) && (dealer.equals(str(o, "dealerCode")) || sentBy(o, profile));
    }

    // ---- complaints ----

    /** VINs typed with ";" kept as one ";"-separated upper-case text */
    static String vinText(String vins) {
        if (blank(vins)) return "";
        Set<String> set = new LinkedHashSet<>();
        for (String v : vins.split("[;；]")) if (!v.trim().isEmpty()) set.add(v.trim().toUpperCase(Locale.ROOT));
        return String.join(";", set);
    }

    /** a dealer sees its dealer's records in the line in use; others see their line's */
    static boolean visible(JsonObject o, JsonObject customer) {
        if (CrmBackend.str(customer, "id").equals(str(o, "userId"))
                && firstNonNull(str(o, "dimCode"), "").equalsIgnoreCase(str(customer.getAsJsonObject("profile"), "dimCode"))) {
            return true;
        }
        JsonObject profile = customer.getAsJsonObject("profile");
        if (!firstNonNull(str(o, "dimCode"), "").equalsIgnoreCase(str(profile, "dimCode"))) return false;
        if ("3".equals(str(profile, "custType"))) {
            return !blank(str(profile, "dealerCode")) && str(profile, "dealerCode").equals(str(o, "dealerCode"));
        }
        return true;
    }

    static final String[] COMPLAINT_KEYS = {"type", "title", "createTime", "ishandle", "vin", "smCode", "smName",
            "dealerCode", "dealerName", "custName", "phone", "email", "contents", "reply", "imgUrl", "orderId",
            "catModel", "handleTime"};

    static JsonObject complaintRow(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", intOf(str(o, "id")));
        for (String k : COMPLAINT_KEYS) r.addProperty(k, str(o, k));
        return r;
    }

    // ---- dealer no-receive windows ----

    /** the profile of a dealer customer, or a refusal */
    static JsonObject dealerProfile(Call c) throws Refused {
        JsonObject profile = c.customer.getAsJsonObject("profile");
        if (!"3".equals(str(profile, "custType"))) throw new Refused("0001", "仅经销商可设置不收车时间");
        return profile;
    }

    /** the codes the app sends as the dealer's: its dealer code (LSV) and its sm code (other lines) */
    static Set<String> dealerCodes(JsonObject profile) {
        Set<String> s = new LinkedHashSet<>();
        if (!blank(str(profile, "dealerCode"))) s.add(str(profile, "dealerCode"));
        if (!blank(str(profile, "smCode"))) s.add(str(profile, "smCode"));
        return s;
    }

    static boolean ownsDealerRow(JsonObject o, JsonObject profile) {
        return upper(str(profile, "customerCode")).equals(upper(str(o, "dimCode")))
                && dealerCodes(profile).contains(firstNonNull(str(o, "dealerCode"), ""));
    }

    /** one day's windows as sent: "HH:mm-HH:mm" each, start not after end, not overlapping; sorted */
    static JsonArray times(Call c, String day) throws Refused {
        JsonArray in = c.array(day);
        List<int[]> spans = new ArrayList<>();
        if (in == null) {
            String s = c.get(day);
            if (!blank(s) && !s.trim().equals("[]")) {
                in = new JsonArray();
                for (String p : s.replaceAll("[\\[\\]\"]", "").split(",")) if (!p.trim().isEmpty()) in.add(p.trim());
            }
        }
        if (in != null) {
            for (JsonElement e : in) {
                String t = e.isJsonNull() ? "" : e.getAsString().trim();
                if (!t.matches("([01]\\d|2[0-3]):[0-5]\\d-([01]\\d|2[0-3]):[0-5]\\d")) {
                    throw new Refused("0007", dayName(day) + "时间段格式不正确：" + t);
                }
                int a = Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3, 5));
                int z = Integer.parseInt(t.substring(6, 8)) * 60 + Integer.parseInt(t.substring(9, 11));
                if (a > z) throw new Refused("0008", dayName(day) + "开始时间不能晚于结束时间：" + t);
                spans.add(new int[]{a, z});
            }
        }
        spans.sort(Comparator.comparingInt(x -> x[0]));
        JsonArray out = new JsonArray();
        for (int i = 0; i < spans.size(); i++) {
            if (i > 0 && spans.get(i)[0] < spans.get(i - 1)[1]) throw new Refused("0009", dayName(day) + "时间段有重叠");
            int[] s = spans.get(i);
            out.add(String.format("%02d:%02d-%02d:%02d", s[0] / 60, s[0] % 60, s[1] / 60, s[1] % 60));
        }
        return out;
    }

    static String dayName(String day) {
        switch (day) {
            case "monday": return "周一";
            case "tuesday": return "周二";
            case "wednesday": return "周三";
            case "thursday": return "周四";
            case "friday": return "周五";
            case "saturday": return "周六";
            default: return "周日";
        }
    }
}
