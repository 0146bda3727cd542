/*
 * Backend replacement (see CrmBackend): the standard business line (route "standard": smc customer 1001, a dealer,
 * and rauto customer 1002, a maker). Home (banner, news ticker, unread count, sign-for reminder, messages), orders
 * (lists by status, arrival times, brands, subscriptions, VIN search, shipment track, warehouse records, the map
 * page's location), e-sign (sign orders, addresses, agreement flags, SMS code, signing, forced arrival, declaration,
 * damage registration) and the evaluation of signed cars.
 *
 * Tables (data.json): orders (one per transport order, with its shipment nodes), signOrders (receive records, made
 * when a car arrives), inStoreRecords, brands, subscriptions, signAddresses, damageParts, damages, declarations,
 * dictItems, remarks, messageTypes, messages, banners, news, signProtocols, remindLogs. Rows are linked to the
 * customer by customerId.
 *
 * Several business lines call the same paths (the server strips the route prefix). Each path here answers the
 * customers of the standard line (profile.dimCodeRoute "standard" or empty); for a customer of another line it
 * hands the call to the endpoint registered for that path before this class, if there is one.
 */
package crmbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import crmbackend.CrmBackend.Call;
import crmbackend.CrmBackend.Endpoint;
import crmbackend.CrmBackend.Refused;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class StandardEndpoints {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(CrmBackend b) {
        registerHome(b);
        registerOrders(b);
        registerSign(b);
        registerDamage(b);
        registerEvaluation(b);
        registerPortrait(b);
    }

    // =====================================================================================================
    // Home: banner, news ticker, unread count, sign-for reminder, messages
    // =====================================================================================================

    static void registerHome(CrmBackend b) {
        // crm/appimages/findTrendsImagesUrl {}: the banner images of the customer's line, [{imagesUrl, skipUrl, isLand}]
        reg(b, "crm/appimages/findTrendsImagesUrl", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : sorted(forRoute(b.table("banners"), c), "sort", false)) {
                JsonObject r = new JsonObject();
                r.addProperty("imagesUrl", abs(c, s(o, "imagesUrl")));
                r.addProperty("skipUrl", abs(c, s(o, "skipUrl")));
                r.addProperty("isLand", s(o, "isLand"));
                out.add(r);
            }
            return out;
        });
        // crm/appimages/findInformationList {}: the news ticker, [{imageName (the text), skipUrl, isLand}]
        reg(b, "crm/appimages/findInformationList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : sorted(forRoute(b.table("news"), c), "sort", false)) {
                JsonObject r = new JsonObject();
                r.addProperty("imageName", s(o, "imageName"));
                r.addProperty("skipUrl", abs(c, s(o, "skipUrl")));
                r.addProperty("isLand", s(o, "isLand"));
                out.add(r);
            }
            return out;
        });
        // crm/message/getUnreadMessageCount {}: the number of unread messages, as a string
        reg(b, "crm/message/getUnreadMessageCount", c -> {
            int n = 0;
            for (JsonObject m : mine(b, "messages", c)) {
                if (!"1".equals(s(m, "isRead"))) n++;
            }
            return new JsonPrimitive(String.valueOf(n));
        });
        // crm/customerLoginRemind/getUnReceiveOrder {customerId, dealerCode, type} (also under common/): the reminder
        // text for cars that arrived and wait to be signed, "" when there are none
        Endpoint unReceive = c -> {
            int n = 0;
            for (JsonObject r : mine(b, "signOrders", c)) {
                if (num(r, "isReceive", -1) == 0) n++;
            }
            return new JsonPrimitive(n == 0 ? "" : "您有" + n + "辆车已到达待签收，请及时完成签收。");
        };
        reg(b, "crm/customerLoginRemind/getUnReceiveOrder", unReceive);
        reg(b, "common/crm/customerLoginRemind/getUnReceiveOrder", unReceive);
        // common/crm/customerLoginRemind/recordOperationLog {customerId, smCode}: notes that the reminder was seen
        reg(b, "common/crm/customerLoginRemind/recordOperationLog", c -> {
            JsonObject log = new JsonObject();
            log.addProperty("customerId", cid(c));
            log.addProperty("smCode", c.get("smCode"));
            log.addProperty("time", now());
            b.table("remindLogs").add(log);
            return null;
        });
        // common/crm/message/getMessageConfig {}: the message categories of the line, [{imageType, imageName, imagesUrl}]
        reg(b, "common/crm/message/getMessageConfig", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : sorted(forRoute(b.table("messageTypes"), c), "sort", false)) {
                JsonObject r = new JsonObject();
                r.addProperty("imageType", s(o, "imageType"));
                r.addProperty("imageName", s(o, "imageName"));
                r.addProperty("imagesUrl", abs(c, s(o, "imagesUrl")));
                out.add(r);
            }
            return out;
        });
        // crm/message/getMessageList {pageNum, pageRows, msgType}: the customer's messages of one category, newest
        // first, [{msgId, type, vin, orderId, dealerCode, isRead, content, time}]
        reg(b, "crm/message/getMessageList", c -> {
            String type = c.get("msgType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : mine(b, "messages", c)) {
                if (blank(type) || type.equals(s(m, "type"))) list.add(m);
            }
            list = sorted(list, "time", true);
            JsonArray out = new JsonArray();
            for (JsonObject m : page(list, pageNum(c), pageRows(c, "pageRows", 10))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"msgId", "type", "vin", "orderId", "dealerCode", "isRead", "content", "time"}) {
                    r.addProperty(k, s(m, k));
                }
                out.add(r);
            }
            return out;
        });
        // crm/message/updateStatus {msgId, type}: marks the message read (the unread count drops)
        reg(b, "crm/message/updateStatus", c -> {
            JsonObject m = null;
            for (JsonObject o : mine(b, "messages", c)) {
                if (s(o, "msgId").equals(c.get("msgId"))) m = o;
            }
            if (m == null) throw new Refused("0002", "消息不存在");
            m.addProperty("isRead", "1");
            return null;
        });
    }

    // =====================================================================================================
    // Orders
    // =====================================================================================================

    static void registerOrders(CrmBackend b) {
        // crm/crmOrder/getOrderInfoByApp {pageNum, pageRows, status (0 waiting to ship, 1 in transit, 2 completed,
        // -1 all), sort (1 newest first, 0 oldest first), brandId ("" or -1 = all), smCode, appVersion, isSubscribed
        // ("1": only subscribed orders); top level front (true: no paging)}: a page of the customer's orders
        reg(b, "crm/crmOrder/getOrderInfoByApp", c -> {
            String status = c.get("status", "-1");
            String brandId = c.get("brandId");
            boolean onlySubscribed = "1".equals(c.get("isSubscribed"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(b, "orders", c)) {
                if (!"-1".equals(status) && !status.equals(s(o, "status"))) continue;
                if (!blank(brandId) && !"-1".equals(brandId) && !brandId.equals(s(o, "brandId"))) continue;
                if (onlySubscribed && subscription(b, c, o) == null) continue;
                list.add(o);
            }
            list.sort(orderComparator(!"0".equals(c.get("sort", "1"))));
            if (!"true".equals(c.get("front"))) list = page(list, pageNum(c), pageRows(c, "pageRows", 10));
            JsonArray out = new JsonArray();
            for (JsonObject o : list) out.add(orderRow(b, c, o));
            return out;
        });
        // crm/crmOrder/getOtdTime {vins: [{orderStatus, otdTime, vin, orderId}]}: the arrival time of each order,
        // [{orderId, otdTime, otdType, flush (true: no time yet), vin}]
        reg(b, "crm/crmOrder/getOtdTime", c -> {
            JsonArray vins = c.array("vins");
            if (vins == null) throw new Refused("0003", "参数错误：缺少vins");
            JsonArray out = new JsonArray();
            for (JsonElement e : vins) {
                if (!e.isJsonObject()) continue;
                JsonObject q = e.getAsJsonObject();
                JsonObject o = order(b, c, s(q, "orderId"));
                if (o == null) o = orderByVin(b, c, s(q, "vin"), null);
                if (o == null) continue;
                String[] otd = otd(b, o);
                JsonObject r = new JsonObject();
                r.addProperty("orderId", num(o, "orderId", 0));
                r.addProperty("otdTime", otd[1]);
                r.addProperty("otdType", otd[0]);
                r.addProperty("flush", otd[1] == null);
                r.addProperty("vin", s(o, "vin"));
                out.add(r);
            }
            return out;
        });
        // crm/crmOrder/getBrandList {}: the brands of the customer's orders, [{id, brandName, logoUrl}]
        reg(b, "crm/crmOrder/getBrandList", c -> {
            Set<String> ids = new HashSet<>();
            for (JsonObject o : mine(b, "orders", c)) ids.add(s(o, "brandId"));
            JsonArray out = new JsonArray();
            for (JsonObject br : sorted(rows(b.table("brands")), "id", false)) {
                boolean listed = br.has("customerIds") && br.getAsJsonArray("customerIds").contains(new JsonPrimitive(cid(c)));
                if (!listed && !ids.contains(s(br, "id"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", num(br, "id", 0));
                r.addProperty("brandName", s(br, "brandName"));
                r.addProperty("logoUrl", abs(c, s(br, "logoUrl")));
                out.add(r);
            }
            return out;
        });
        // crm/orderSubscribe/updateSubscribe {isSubscribed "1"|"0", vin, subscribeId, simplifyId}: subscribes to an
        // order (repData = the new subscribeId) or drops the subscription; the order lists then show it
        reg(b, "crm/orderSubscribe/updateSubscribe", c -> {
            String flag = c.get("isSubscribed");
            String vin = c.get("vin");
            String simplifyId = c.get("simplifyId");
            if (!"1".equals(flag) && !"0".equals(flag)) throw new Refused("0003", "参数错误：isSubscribed");
            if (blank(vin)) throw new Refused("0003", "VIN码不能为空");
            JsonArray subs = b.table("subscriptions");
            if ("1".equals(flag)) {
                JsonObject o = orderByVin(b, c, vin, simplifyId);
                if (o == null) throw new Refused("0002", "未查询到该车辆的运单，无法订阅");
                if ("2".equals(s(o, "status"))) throw new Refused("0005", "该运单已完成，无需订阅");
                JsonObject sub = subscription(b, c, o);
                if (sub == null) {
                    sub = new JsonObject();
                    sub.addProperty("subscribeId", String.valueOf(nextId(subs, "subscribeId", 310000)));
                    sub.addProperty("customerId", cid(c));
                    sub.addProperty("vin", s(o, "vin"));
                    sub.addProperty("simplifyId", s(o, "simplifyId"));
                    sub.addProperty("createTime", now());
                    subs.add(sub);
                }
                return new JsonPrimitive(s(sub, "subscribeId"));
            }
            String id = c.get("subscribeId");
            for (Iterator<JsonElement> it = subs.iterator(); it.hasNext(); ) {
                JsonObject sub = it.next().getAsJsonObject();
                if (!cid(c).equals(s(sub, "customerId"))) continue;
                boolean hit = !blank(id) ? id.equals(s(sub, "subscribeId"))
                        : vin.equalsIgnoreCase(s(sub, "vin")) && (blank(simplifyId) || simplifyId.equals(s(sub, "simplifyId")));
                if (hit) {
                    it.remove();
                    return null;
                }
            }
            throw new Refused("0002", "未找到订阅记录");
        });
        // crm/crmOrder/getOrderListByRetailerCode {vin (at least 6 characters, part of a VIN), pageNum, pageRows,
        // status (-1 all), smCode}: VIN candidates {list: [{vin, cateName, aviabledTime (billing time), dealerCode,
        // simplifyId}], total, isLastPage}
        reg(b, "crm/crmOrder/getOrderListByRetailerCode", c -> {
            String vin = c.get("vin", "").trim();
            if (vin.length() < 6) throw new Refused("0003", "请输入至少6位VIN码");
            String status = c.get("status", "-1");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(b, "orders", c)) {
                if (!"-1".equals(status) && !status.equals(s(o, "status"))) continue;
                if (s(o, "vin").toUpperCase(Locale.ROOT).contains(vin.toUpperCase(Locale.ROOT))) list.add(o);
            }
            list = sorted(list, "createTime", true);
            int rows = pageRows(c, "pageRows", 20);
            int num = pageNum(c);
            JsonArray arr = new JsonArray();
            for (JsonObject o : page(list, num, rows)) {
                JsonObject r = new JsonObject();
                r.addProperty("vin", s(o, "vin"));
                r.addProperty("cateName", s(o, "cateName"));
                r.addProperty("aviabledTime", s(o, "createTime"));
                r.addProperty("dealerCode", s(o, "callOffRetailer"));
                r.addProperty("simplifyId", s(o, "simplifyId"));
                arr.add(r);
            }
            return pageInfo(arr, list.size(), num, rows);
        });
        // crm/crmOrder/getOrderInfoByAppVin {vin, dealerCode, simplifyId}: the order cards of one VIN (the
        // SearchResultBean rows: the list row plus orderStatusCode)
        reg(b, "crm/crmOrder/getOrderInfoByAppVin", c -> {
            String vin = c.get("vin", "").trim();
            String dealerCode = c.get("dealerCode");
            String simplifyId = c.get("simplifyId");
            if (vin.isEmpty()) throw new Refused("0003", "VIN码不能为空");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(b, "orders", c)) {
                if (!vin.equalsIgnoreCase(s(o, "vin"))) continue;
                if (!blank(simplifyId) && !simplifyId.equals(s(o, "simplifyId"))) continue;
                if (!blank(dealerCode) && !dealerCode.equals(s(o, "callOffRetailer"))) continue;
                list.add(o);
            }
            list.sort(orderComparator(true));
            JsonArray out = new JsonArray();
            for (JsonObject o : list) {
                JsonObject r = orderRow(b, c, o);
                r.addProperty("orderStatusCode", s(o, "status"));
                out.add(r);
            }
            return out;
        });
        // crm/crmOrder/getShipmentList {vin, orderId, dealerCode, operateFrom}: the logistics detail of one order with
        // its track (newest node first); the order is found by orderId, else by VIN (a whole or partial VIN)
        reg(b, "crm/crmOrder/getShipmentList", c -> {
            JsonObject o = order(b, c, c.get("orderId"));
            if (o == null) o = orderByVin(b, c, c.get("vin"), null);
            if (o == null && c.get("vin", "").trim().length() >= 6) {
                String part = c.get("vin").trim().toUpperCase(Locale.ROOT);
                for (JsonObject x : mine(b, "orders", c)) {
                    if (s(x, "vin").contains(part)) {
                        o = x;
                        break;
                    }
                }
            }
            if (o == null) throw new Refused("0002", "未查询到该车辆的物流信息");
            return detail(b, c, o);
        });
        // crm/crmOrder/getInStoreList {beginDate, centralWarehouseCode, endDate ("" = up to now), vinCode}: the
        // warehouse operations on the car between two track nodes, newest first, [{createDate, optionTypeName}]
        reg(b, "crm/crmOrder/getInStoreList", c -> {
            String vin = c.get("vinCode");
            String wh = c.get("centralWarehouseCode");
            String begin = c.get("beginDate", "");
            String end = c.get("endDate", "");
            if (blank(vin) || blank(wh)) throw new Refused("0003", "参数错误：缺少VIN码或仓库编码");
            if (orderByVin(b, c, vin, null) == null) throw new Refused("0002", "无权查看该车辆");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : rows(b.table("inStoreRecords"))) {
                if (!vin.equalsIgnoreCase(s(r, "vin")) || !wh.equals(s(r, "warehouseCode"))) continue;
                String t = s(r, "createDate");
                if (t.compareTo(begin) < 0) continue;
                if (!end.isEmpty() && t.compareTo(end) >= 0) continue;
                list.add(r);
            }
            JsonArray out = new JsonArray();
            for (JsonObject r : sorted(list, "createDate", true)) {
                JsonObject x = new JsonObject();
                x.addProperty("createDate", s(r, "createDate"));
                x.addProperty("optionTypeName", s(r, "optionTypeName"));
                out.add(x);
            }
            return out;
        });
        // crm/crmOrder/getCarLocation {vin, orderId}: where the car is now, for the web page "map" (LocationMapActivtiy)
        // {vin, cateName, orderStatus, currentLocation, longitude, latitude, time, from, to, fromLng.., track}
        reg(b, "crm/crmOrder/getCarLocation", c -> {
            JsonObject o = order(b, c, c.get("orderId"));
            if (o == null) o = orderByVin(b, c, c.get("vin"), null);
            if (o == null) throw new Refused("0002", "未查询到该车辆的位置信息");
            JsonObject r = new JsonObject();
            r.addProperty("vin", s(o, "vin"));
            r.addProperty("cateName", s(o, "cateName"));
            r.addProperty("orderStatus", statusName(b, o));
            r.addProperty("currentLocation", s(o, "currentLocation"));
            r.add("longitude", o.get("longitude"));
            r.add("latitude", o.get("latitude"));
            JsonArray ships = o.getAsJsonArray("shipments");
            r.addProperty("time", s(ships.get(ships.size() - 1).getAsJsonObject(), "time"));
            r.addProperty("from", s(o, "orderSrcWhName"));
            r.addProperty("to", s(o, "orderDestWhName") + "（" + s(o, "orderDestAddress") + "）");
            String[] otd = otd(b, o);
            r.addProperty("otdType", otd[0]);
            r.addProperty("otdTime", otd[1]);
            r.add("track", detail(b, c, o).get("shipmentInfoList"));
            return r;
        });
    }

    /**
     * crm/portrait/getVehicleStatistics {brandId ("" = all), status ("" = all)}: the figures of the web pages
     * "chartListPage" and "selection" (Portrait tab): {customerName, total, stages: [{status, name, count}],
     * brands: [{brandId, brandName, count}], vehicles: [{vin, cateName, orderId, dealerCode, orderStatus,
     * currentLocation, otdType, otdTime}] (the newest 20 of the chosen stage)}
     */
    static void registerPortrait(CrmBackend b) {
        reg(b, "crm/portrait/getVehicleStatistics", c -> {
            String brandId = c.get("brandId");
            String status = c.get("status");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : mine(b, "orders", c)) {
                if (blank(brandId) || "-1".equals(brandId) || brandId.equals(s(o, "brandId"))) all.add(o);
            }
            String[][] stages = {{"0", "待发运"}, {"1", "运输中"}, {"a", "已到达待签收"}, {"2", "已签收"}};
            JsonArray st = new JsonArray();
            for (String[] stage : stages) {
                int n = 0;
                for (JsonObject o : all) {
                    if (stageOf(b, o).equals(stage[0])) n++;
                }
                JsonObject x = new JsonObject();
                x.addProperty("status", stage[0]);
                x.addProperty("name", stage[1]);
                x.addProperty("count", n);
                st.add(x);
            }
            Map<String, Integer> byBrand = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject o : sorted(all, "brandId", false)) {
                byBrand.merge(s(o, "brandId"), 1, Integer::sum);
                names.put(s(o, "brandId"), s(o, "brandName"));
            }
            JsonArray br = new JsonArray();
            for (Map.Entry<String, Integer> e : byBrand.entrySet()) {
                JsonObject x = new JsonObject();
                x.addProperty("brandId", e.getKey());
                x.addProperty("brandName", names.get(e.getKey()));
                x.addProperty("count", e.getValue());
                br.add(x);
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject o : all) {
                if (blank(status) || stageOf(b, o).equals(status)) chosen.add(o);
            }
            chosen.sort(orderComparator(true));
            JsonArray vs = new JsonArray();
            for (JsonObject o : page(chosen, 1, 20)) {
                JsonObject x = new JsonObject();
                String[] otd = otd(b, o);
                x.addProperty("vin", s(o, "vin"));
                x.addProperty("cateName", s(o, "cateName"));
                x.addProperty("orderId", s(o, "orderId"));
                x.addProperty("dealerCode", s(o, "callOffRetailer"));
                x.addProperty("orderStatus", statusName(b, o));
                x.addProperty("currentLocation", s(o, "currentLocation"));
                x.addProperty("otdType", otd[0]);
                x.addProperty("otdTime", otd[1]);
                vs.add(x);
            }
            JsonObject out = new JsonObject();
            out.addProperty("customerName", s(profile(c), "custName"));
            out.addProperty("total", all.size());
            out.add("stages", st);
            out.add("brands", br);
            out.add("vehicles", vs);
            return out;
        });
    }

    /** "0" waiting to ship, "1" in transit, "a" arrived and waiting to be signed, "2" signed */
    static String stageOf(CrmBackend b, JsonObject o) {
        String st = s(o, "status");
        return "1".equals(st) && receiveOf(b, o) != null ? "a" : st;
    }

    /** one row of the order lists (DaiFaYunBean.RepDataBean) */
    static JsonObject orderRow(CrmBackend b, Call c, JsonObject o) {
        JsonObject r = new JsonObject();
        String[] otd = otd(b, o);
        JsonObject sub = subscription(b, c, o);
        r.addProperty("otdType", otd[0]);
        r.addProperty("otdTime", otd[1]);
        r.addProperty("otd", otd[1] == null ? null : otd[1].substring(0, 10));
        for (String k : new String[]{"modelName", "cateName", "isLockedAe", "customerCode", "vin", "callOffRetailer",
                "callOffRetailerName", "currentLocation", "simplifyId", "isLocked", "orderSrcPName", "orderSrcCName",
                "orderSrcAName", "orderSrcWhName", "orderDestPName", "orderDestCName", "orderDestAName", "orderDestWhName",
                "orderDestAddress"}) {
            r.addProperty(k, s(o, k));
        }
        r.addProperty("orderId", s(o, "orderId"));
        r.addProperty("orderStatus", statusName(b, o));
        r.addProperty("cateUrl", abs(c, s(o, "cateUrl")));
        r.addProperty("isSubscribed", sub == null ? 0 : 1);
        r.addProperty("subscribeId", sub == null ? "" : s(sub, "subscribeId"));
        r.addProperty("custType", s(profile(c), "custType"));
        r.addProperty("gmacLockCount", num(o, "gmacLockCount", 0));
        return r;
    }

    /** the logistics detail of one order (WuLiuDetailBean) */
    static JsonObject detail(CrmBackend b, Call c, JsonObject o) {
        JsonObject rec = receiveOf(b, o);
        JsonObject r = new JsonObject();
        String[] otd = otd(b, o);
        boolean arrived = rec != null && num(rec, "isReceive", -1) == 0;
        r.addProperty("aheadReceiveButton", false);
        r.addProperty("receiveButton", arrived && canSign(c));
        r.addProperty("carName", rec == null ? "" : s(rec, "carName"));
        r.addProperty("carNo", s(o, "carNo"));
        for (String k : new String[]{"cateName", "modelName", "vin", "orderDestPName", "orderDestCName", "orderDestAName",
                "orderDestAddress", "orderDestWhName", "orderSrcCName", "orderSrcWhName", "orderType"}) {
            r.addProperty(k, s(o, k));
        }
        r.addProperty("cateUrl", abs(c, s(o, "cateUrl")));
        r.addProperty("orderId", num(o, "orderId", 0));
        r.addProperty("orderStatus", statusName(b, o));
        r.addProperty("otdType", otd[0]);
        r.addProperty("otdTime", otd[1]);
        r.addProperty("otd", otd[1] == null ? null : otd[1].substring(0, 10));
        r.addProperty("mapShow", "1".equals(s(o, "status")) ? 0 : 1);
        r.addProperty("isArrived", rec != null ? 1 : 0);
        if (rec == null) {
            r.add("isReceive", JsonNull.INSTANCE);
            r.add("isLose", JsonNull.INSTANCE);
            r.addProperty("receiveId", 0);
            r.addProperty("forceSign", 0);
            r.add("receiver", JsonNull.INSTANCE);
            r.add("updateTime", JsonNull.INSTANCE);
            r.add("signOrderStatus", JsonNull.INSTANCE);
        } else {
            r.addProperty("isReceive", num(rec, "isReceive", 0));
            r.addProperty("isLose", String.valueOf(num(rec, "isLose", 0)));
            r.addProperty("receiveId", num(rec, "receiveId", 0));
            r.addProperty("forceSign", num(rec, "forceSign", 0));
            r.addProperty("receiver", s(rec, "receiveUser"));
            r.addProperty("updateTime", s(rec, "receiveTime"));
            r.addProperty("signOrderStatus", num(rec, "isReceive", 0) == 1 ? "已签收" : "待签收");
        }
        r.add("retStorage", JsonNull.INSTANCE);
        r.addProperty("vehicleQc", 0);
        JsonArray track = new JsonArray();
        JsonArray ships = o.getAsJsonArray("shipments");
        boolean done = "2".equals(s(o, "status"));
        for (int i = ships.size() - 1; i >= 0; i--) {
            JsonObject sh = ships.get(i).getAsJsonObject();
            JsonObject n = new JsonObject();
            n.addProperty("time", s(sh, "time"));
            n.addProperty("shipmentStatus", s(sh, "shipmentStatus"));
            n.addProperty("province", str0(s(sh, "province")));
            n.addProperty("city", str0(s(sh, "city")));
            n.addProperty("address", str0(s(sh, "address")));
            n.addProperty("srcWhCode", str0(s(sh, "srcWhCode")));
            n.addProperty("orderStatus", s(sh, "shipmentStatus"));
            n.addProperty("unfinished", i == ships.size() - 1 && !done);
            n.addProperty("nodeRank", 0);
            n.addProperty("unfold", false);
            track.add(n);
        }
        r.add("shipmentInfoList", track);
        return r;
    }

    /** {otdType, otdTime} of an order; otdTime null when no time is known yet */
    static String[] otd(CrmBackend b, JsonObject o) {
        String status = s(o, "status");
        if ("0".equals(status)) return new String[]{"预计发运时间：", s(o, "otdTime")};
        if ("2".equals(status)) return new String[]{"签收时间：", s(o, "finishTime")};
        JsonObject rec = receiveOf(b, o);
        if (rec != null) return new String[]{"到达时间：", s(rec, "arriveTime")};
        return new String[]{"预计到达时间：", s(o, "otdTime")};
    }

    static String statusName(CrmBackend b, JsonObject o) {
        switch (s(o, "status")) {
            case "0":
                return "待发运";
            case "2":
                return "已签收";
            default:
                return receiveOf(b, o) != null ? "已到达" : "运输中";
        }
    }

    /** orders by the time of their stage: created (waiting), shipped (in transit), signed (completed) */
    static Comparator<JsonObject> orderComparator(boolean newestFirst) {
        Comparator<JsonObject> cmp = Comparator.comparing((JsonObject o) -> {
            String t = "2".equals(s(o, "status")) ? s(o, "finishTime") : "1".equals(s(o, "status")) ? s(o, "shipTime") : s(o, "createTime");
            return t == null ? s(o, "createTime") : t;
        }).thenComparing(o -> num(o, "orderId", 0));
        return newestFirst ? cmp.reversed() : cmp;
    }

    static JsonObject order(CrmBackend b, Call c, String orderId) {
        if (blank(orderId)) return null;
        for (JsonObject o : mine(b, "orders", c)) {
            if (orderId.trim().equals(s(o, "orderId"))) return o;
        }
        return null;
    }

    /** the customer's order of this VIN (the newest one if there are several) */
    static JsonObject orderByVin(CrmBackend b, Call c, String vin, String simplifyId) {
        if (blank(vin)) return null;
        JsonObject found = null;
        for (JsonObject o : mine(b, "orders", c)) {
            if (!vin.trim().equalsIgnoreCase(s(o, "vin"))) continue;
            if (!blank(simplifyId) && !simplifyId.equals(s(o, "simplifyId"))) continue;
            if (found == null || num(o, "orderId", 0) > num(found, "orderId", 0)) found = o;
        }
        return found;
    }

    static JsonObject receiveOf(CrmBackend b, JsonObject o) {
        JsonObject found = null;
        for (JsonObject r : rows(b.table("signOrders"))) {
            if (s(o, "orderId").equals(s(r, "orderId"))) found = r;
        }
        return found;
    }

    static JsonObject subscription(CrmBackend b, Call c, JsonObject o) {
        for (JsonObject sub : mine(b, "subscriptions", c)) {
            if (s(o, "vin").equals(s(sub, "vin")) && (blank(s(sub, "simplifyId")) || s(o, "simplifyId").equals(s(sub, "simplifyId")))) {
                return sub;
            }
        }
        return null;
    }

    // =====================================================================================================
    // E-sign
    // =====================================================================================================

    static void registerSign(CrmBackend b) {
        // crm/sign/getCustomerSignOrder {pageNum, pageSize, weChatOrPc, isSearch ("1": VIN search over every state),
        // sort (1 newest first), vin ("" or one or more VINs / parts of VINs, separated by , ; or blanks),
        // dealerCode (a sapCode from getSignSapList, "" = all), smCode, isReceive ("0" waiting, "1" signed; absent =
        // all), isLose ("1": damaged only, "-1" all); top level userId}: {page: {list, total, isLastPage, pageNum,
        // pageSize}}
        reg(b, "crm/sign/getCustomerSignOrder", c -> {
            String isReceive = c.get("isReceive");
            String sap = c.get("dealerCode");
            boolean search = "1".equals(c.get("isSearch"));
            List<String> terms = new ArrayList<>();
            for (String t : c.get("vin", "").toUpperCase(Locale.ROOT).split("[,;，；\\s]+")) {
                if (!t.isEmpty()) terms.add(t);
            }
            List<JsonObject> list = new ArrayList<>();
            if (!search || !terms.isEmpty()) {
                for (JsonObject r : mine(b, "signOrders", c)) {
                    if (!blank(isReceive) && !isReceive.equals(s(r, "isReceive"))) continue;
                    if (!blank(sap) && !sap.equals(s(r, "sapCode"))) continue;
                    if ("1".equals(c.get("isLose")) && num(r, "isLose", 0) != 1) continue;
                    if (!terms.isEmpty()) {
                        boolean hit = false;
                        for (String t : terms) hit |= s(r, "vin").contains(t);
                        if (!hit) continue;
                    }
                    list.add(r);
                }
            }
            boolean newest = !"0".equals(c.get("sort", "1"));
            Comparator<JsonObject> cmp = Comparator.comparing((JsonObject r) -> {
                String t = num(r, "isReceive", 0) == 1 ? s(r, "receiveTime") : s(r, "arriveTime");
                return t == null ? "" : t;
            }).thenComparing(r -> num(r, "receiveId", 0));
            list.sort(newest ? cmp.reversed() : cmp);
            int rows = pageRows(c, "pageSize", 10);
            int num = pageNum(c);
            JsonArray arr = new JsonArray();
            for (JsonObject r : page(list, num, rows)) arr.add(signRow(b, c, r));
            JsonObject out = new JsonObject();
            out.add("page", pageInfo(arr, list.size(), num, rows));
            return out;
        });
        // crm/sign/getSignSapList {smCode, isReceive ("0" waiting / "1" signed)}: the receiving addresses (stores) that
        // have sign orders in that state, [{id, sapCode, sapName}]
        reg(b, "crm/sign/getSignSapList", c -> {
            String isReceive = c.get("isReceive");
            Set<String> used = new HashSet<>();
            for (JsonObject r : mine(b, "signOrders", c)) {
                if (blank(isReceive) || !isReceive.matches("[01]") || isReceive.equals(s(r, "isReceive"))) used.add(s(r, "sapCode"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject a : sorted(mine(b, "signAddresses", c), "id", false)) {
                if (!used.contains(s(a, "sapCode"))) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", num(a, "id", 0));
                x.addProperty("sapCode", s(a, "sapCode"));
                x.addProperty("sapName", s(a, "sapName"));
                out.add(x);
            }
            return out;
        });
        // crm/customer/getIsAccept {}: {isAccept (1: the e-sign agreement is accepted), isForced (1: the reminder is
        // switched off), entCer, perCer}
        reg(b, "crm/customer/getIsAccept", c -> {
            JsonObject p = protocol(b, c);
            JsonObject out = new JsonObject();
            out.addProperty("isAccept", num(p, "isAccept", 0));
            out.addProperty("isForced", num(p, "isForced", 0));
            out.addProperty("entCer", "1");
            out.addProperty("perCer", "1");
            return out;
        });
        // crm/customer/agreeProtocol {isAccept "1"}: the customer accepts the e-sign agreement
        reg(b, "crm/customer/agreeProtocol", c -> {
            if (!"1".equals(c.get("isAccept"))) throw new Refused("0003", "参数错误：isAccept");
            JsonObject p = protocol(b, c);
            p.addProperty("isAccept", 1);
            p.addProperty("acceptTime", now());
            return null;
        });
        // crm/customer/updateisForced {isAccept "1" (the app's name for it)}: switches the sign reminder off (isForced=1)
        reg(b, "crm/customer/updateisForced", c -> {
            if (!"1".equals(c.get("isAccept", "1"))) throw new Refused("0003", "参数错误：isAccept");
            protocol(b, c).addProperty("isForced", 1);
            return null;
        });
        // crm/sign/sendSMSCode {id (the customer id, the token's prefix)}: sends a code to the customer's telephone
        // (SMS stand-in) {codeKey, linkTel}
        reg(b, "crm/sign/sendSMSCode", c -> {
            String id = c.get("id");
            if (!blank(id) && !id.equals(cid(c))) throw new Refused("0002", "用户信息不匹配");
            String tel = telephone(c);
            if (blank(tel)) throw new Refused("0004", "未绑定手机号，无法发送验证码");
            JsonObject out = new JsonObject();
            out.addProperty("codeKey", b.sendSms(tel));
            out.addProperty("linkTel", tel);
            return out;
        });
        // crm/sign/signOrder {signIds: [{receiveId, vin, orderId, isLose, isReceive, forceSign}], smsCode, codeKey,
        // orderLongitude, orderLatitude, signFrom}: checks the SMS code, then signs every car (isReceive=1, signer,
        // time, coordinates; the order becomes completed); repData = the orderIds
        reg(b, "crm/sign/signOrder", c -> {
            if (!canSign(c)) throw new Refused("0006", "您没有签收权限");
            List<JsonObject> recs = signTargets(b, c);
            b.checkSms(telephone(c), c.get("smsCode"), c.get("codeKey"));
            String time = now();
            JsonArray ids = new JsonArray();
            for (JsonObject r : recs) {
                r.addProperty("isReceive", 1);
                r.addProperty("receiveTime", time);
                r.addProperty("receiveUser", person(c));
                r.addProperty("signLongitude", c.get("orderLongitude", ""));
                r.addProperty("signLatitude", c.get("orderLatitude", ""));
                r.addProperty("signFrom", c.get("signFrom", "2"));
                r.addProperty("isDeclare", 0);
                JsonObject o = b.find("orders", "orderId", s(r, "orderId"));
                if (o != null) {
                    o.addProperty("status", "2");
                    o.addProperty("finishTime", time);
                    JsonObject node = new JsonObject();
                    node.addProperty("time", time);
                    node.addProperty("shipmentStatus", "已签收（签收人：" + person(c) + "）");
                    node.addProperty("province", s(o, "orderDestPName"));
                    node.addProperty("city", s(o, "orderDestCName"));
                    node.addProperty("address", s(o, "orderDestAddress"));
                    node.addProperty("srcWhCode", "");
                    o.getAsJsonArray("shipments").add(node);
                }
                ids.add(num(r, "orderId", 0));
            }
            return ids;
        });
        // crm/sign/forcedSignAddRecive {signIds: [{vin, isReceive null, forceSign}], smsCode "", codeKey "",
        // orderLongitude "", orderLatitude "", signFrom, isForced (1 forced, 0 confirmed arrival)}: records the arrival
        // of a car the system has not seen arrive, so that it can be signed: {flag (1 done, 0 refused, 2 ask the
        // service desk), msg, forceSign, receiveId: [..]}
        reg(b, "crm/sign/forcedSignAddRecive", c -> {
            if (!canSign(c)) throw new Refused("0006", "您没有签收权限");
            JsonArray signIds = c.array("signIds");
            if (signIds == null || signIds.size() == 0) throw new Refused("0003", "请输入需要签收的车辆VIN码");
            int forced = "0".equals(c.get("isForced")) ? 0 : 1;
            JsonArray ids = new JsonArray();
            JsonObject out = new JsonObject();
            out.addProperty("forceSign", forced);
            for (JsonElement e : signIds) {
                String vin = s(e.getAsJsonObject(), "vin");
                JsonObject o = orderByVin(b, c, vin, null);
                if (o == null) return addFlag(out, 0, "未查询到VIN码为" + str0(vin) + "的运单，请核对后重新输入");
                if ("0".equals(s(o, "status"))) return addFlag(out, 2, "车辆" + s(o, "vin") + "尚未发运，如需签收请联系客服处理");
                JsonObject rec = receiveOf(b, o);
                if (rec != null && num(rec, "isReceive", 0) == 1) return addFlag(out, 0, "车辆" + s(o, "vin") + "已签收，无需重复签收");
                if (rec == null) {
                    String time = now();
                    rec = new JsonObject();
                    rec.addProperty("receiveId", nextId(b.table("signOrders"), "receiveId", 52000));
                    rec.addProperty("customerId", cid(c));
                    rec.add("orderId", o.get("orderId"));
                    rec.addProperty("vin", s(o, "vin"));
                    rec.addProperty("carName", "");
                    rec.addProperty("isReceive", 0);
                    rec.addProperty("isLose", 0);
                    rec.addProperty("forceSign", forced);
                    rec.addProperty("isDeclare", 0);
                    rec.addProperty("arriveTime", time);
                    rec.addProperty("autoSignTime", fmt(LocalDateTime.now(ZONE).plusDays(7)));
                    rec.add("receiveTime", JsonNull.INSTANCE);
                    rec.add("receiveUser", JsonNull.INSTANCE);
                    rec.addProperty("sapCode", s(o, "sapCode"));
                    rec.addProperty("sapName", s(o, "orderDestWhName"));
                    rec.addProperty("driverMobile", s(o, "driverMobile"));
                    rec.addProperty("comment", 0);
                    b.table("signOrders").add(rec);
                    o.addProperty("arriveTime", time);
                    JsonObject node = new JsonObject();
                    node.addProperty("time", time);
                    node.addProperty("shipmentStatus", forced == 1 ? "客户确认到达（强制收车）" : "客户确认到达");
                    node.addProperty("province", s(o, "orderDestPName"));
                    node.addProperty("city", s(o, "orderDestCName"));
                    node.addProperty("address", s(o, "orderDestAddress"));
                    node.addProperty("srcWhCode", "");
                    o.getAsJsonArray("shipments").add(node);
                }
                ids.add(num(rec, "receiveId", 0));
            }
            out.addProperty("flag", 1);
            out.addProperty("msg", "");
            out.add("receiveId", ids);
            return out;
        });
        // crm/comment/carDeclare {vin, orderId}: declares that a car shown as arrived has not arrived (isDeclare=1)
        reg(b, "crm/comment/carDeclare", c -> {
            JsonObject r = null;
            for (JsonObject x : mine(b, "signOrders", c)) {
                boolean byOrder = !blank(c.get("orderId")) && c.get("orderId").equals(s(x, "orderId"));
                boolean byVin = blank(c.get("orderId")) && c.get("vin", "").equalsIgnoreCase(s(x, "vin"));
                if (byOrder || byVin) r = x;
            }
            if (r == null) throw new Refused("0002", "未找到该车辆的签收单");
            if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆已签收，不能申报");
            if (num(r, "isDeclare", 0) == 1) throw new Refused("0005", "该车辆已申报，请勿重复申报");
            r.addProperty("isDeclare", 1);
            JsonArray decl = b.table("declarations");
            JsonObject d = new JsonObject();
            d.addProperty("id", nextId(decl, "id", 0));
            d.addProperty("customerId", cid(c));
            d.add("receiveId", r.get("receiveId"));
            d.add("orderId", r.get("orderId"));
            d.addProperty("vin", s(r, "vin"));
            d.addProperty("type", "车辆未到申报");
            d.addProperty("createTime", now());
            decl.add(d);
            return null;
        });
        // crm/sign/autoSignTime {receiveid}: the text asking to confirm deleting a registered problem (when the car
        // will be signed automatically)
        reg(b, "crm/sign/autoSignTime", c -> {
            JsonObject r = myReceive(b, c, c.get("receiveid"));
            if (num(r, "isLose", 0) != 1) throw new Refused("0005", "该车辆没有登记质损问题");
            if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆已签收，不能删除问题");
            return new JsonPrimitive("车辆" + s(r, "vin") + "已登记质损问题，系统将于" + s(r, "autoSignTime")
                    + "自动签收。删除问题后需重新按正常流程签收，确认删除吗？");
        });
        // crm/sign/deleteLose {receiveid}: deletes the damage registered on a car waiting to be signed (isLose=0);
        // repData = the message shown
        reg(b, "crm/sign/deleteLose", c -> {
            JsonObject r = myReceive(b, c, c.get("receiveid"));
            if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆已签收，不能删除问题");
            if (num(r, "isLose", 0) != 1) throw new Refused("0005", "该车辆没有登记质损问题");
            removeDamages(b, s(r, "receiveId"));
            r.addProperty("isLose", 0);
            return new JsonPrimitive("车辆" + s(r, "vin") + "的质损问题已删除");
        });
    }

    static JsonObject addFlag(JsonObject out, int flag, String msg) {
        out.addProperty("flag", flag);
        out.addProperty("msg", msg);
        out.add("receiveId", new JsonArray());
        return out;
    }

    /** the sign orders named by signIds (by receiveId, else by VIN), all waiting to be signed; refuses otherwise */
    static List<JsonObject> signTargets(CrmBackend b, Call c) throws Refused {
        JsonArray signIds = c.array("signIds");
        if (signIds == null || signIds.size() == 0) throw new Refused("0003", "请选择需要签收的车辆");
        List<JsonObject> recs = new ArrayList<>();
        for (JsonElement e : signIds) {
            JsonObject q = e.getAsJsonObject();
            JsonObject r = null;
            String rid = s(q, "receiveId");
            for (JsonObject x : mine(b, "signOrders", c)) {
                if (rid != null && !"0".equals(rid) && rid.equals(s(x, "receiveId"))) r = x;
            }
            if (r == null && (rid == null || "0".equals(rid))) {
                for (JsonObject x : mine(b, "signOrders", c)) {
                    if (str0(s(q, "vin")).equalsIgnoreCase(s(x, "vin"))) r = x;
                }
            }
            if (r == null) throw new Refused("0002", "未找到车辆" + str0(s(q, "vin")) + "的签收单");
            if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆" + s(r, "vin") + "已签收，请勿重复签收");
            if (!recs.contains(r)) recs.add(r);
        }
        return recs;
    }

    /** one row of the sign lists (DaiQianShouBean.PageBean.ListBean) */
    static JsonObject signRow(CrmBackend b, Call c, JsonObject r) {
        JsonObject x = new JsonObject();
        JsonObject o = b.find("orders", "orderId", s(r, "orderId"));
        x.addProperty("vin", s(r, "vin"));
        x.addProperty("carName", str0(s(r, "carName")));
        x.addProperty("orderId", num(r, "orderId", 0));
        x.addProperty("receiveId", num(r, "receiveId", 0));
        x.addProperty("isLose", num(r, "isLose", 0));
        x.addProperty("isReceive", num(r, "isReceive", 0));
        x.addProperty("forceSign", num(r, "forceSign", 0));
        x.addProperty("isDeclare", num(r, "isDeclare", 0));
        x.addProperty("remainLessTime", num(r, "isReceive", 0) == 1 ? "" : remaining(c, r));
        x.addProperty("aviabledTime", o == null ? null : s(o, "createTime"));
        x.addProperty("receiveTime", s(r, "receiveTime"));
        x.addProperty("receiveUser", s(r, "receiveUser"));
        x.addProperty("sapName", s(r, "sapName"));
        x.addProperty("driverMobile", s(r, "driverMobile"));
        x.addProperty("arriveTime", s(r, "arriveTime"));
        x.addProperty("cateName", o == null ? null : s(o, "cateName"));
        return x;
    }

    /** the days left before the automatic sign (auto-sign customers), or how long the car has waited */
    static String remaining(Call c, JsonObject r) {
        LocalDateTime now = LocalDateTime.now(ZONE);
        if (c.customer.has("autoSign") && c.customer.get("autoSign").getAsBoolean() && s(r, "autoSignTime") != null) {
            long hours = Duration.between(now, parse(s(r, "autoSignTime"))).toHours();
            if (hours <= 0) return "即将自动签收";
            return "剩余" + ((hours + 23) / 24) + "天自动签收";
        }
        long days = Math.max(0, Duration.between(parse(s(r, "arriveTime")), now).toDays());
        return days == 0 ? "今日到达" : "已到达" + days + "天";
    }

    static JsonObject myReceive(CrmBackend b, Call c, String receiveId) throws Refused {
        if (blank(receiveId)) throw new Refused("0003", "参数错误：receiveid");
        JsonObject r = b.find("signOrders", "receiveId", receiveId.trim());
        if (r == null) throw new Refused("0002", "签收单不存在");
        if (!cid(c).equals(s(r, "customerId"))) throw new Refused("0002", "无权操作该签收单");
        return r;
    }

    static JsonObject protocol(CrmBackend b, Call c) {
        for (JsonObject p : mine(b, "signProtocols", c)) return p;
        JsonObject p = new JsonObject();
        p.addProperty("customerId", cid(c));
        p.addProperty("isAccept", 0);
        p.addProperty("isForced", 0);
        b.table("signProtocols").add(p);
        return p;
    }

    // =====================================================================================================
    // Damage registration
    // =====================================================================================================

    static void registerDamage(CrmBackend b) {
        // crm/sign/displayLoseName {}: the damage parts, area -> part, [{label, value, children: [{label, value}]}]
        reg(b, "crm/sign/displayLoseName", c -> b.table("damageParts").deepCopy());
        // crm/sign/echoVehicleLose {receiveid}: the damage registered on a car, [{vin, reason, imgUrl: [{url}],
        // massLossReturnVo: {parentId, parentName, childId, childName}, loseShow, dealerName, loadBalanceCorpName,
        // collectTime}] ([] when nothing is registered)
        reg(b, "crm/sign/echoVehicleLose", c -> {
            JsonArray out = new JsonArray();
            String rid = c.get("receiveid");
            if (blank(rid)) return out;
            JsonObject r = b.find("signOrders", "receiveId", rid.trim());
            if (r == null) return out;
            if (!cid(c).equals(s(r, "customerId"))) throw new Refused("0002", "无权查看该签收单");
            JsonObject o = b.find("orders", "orderId", s(r, "orderId"));
            boolean signed = num(r, "isReceive", 0) == 1;
            for (JsonObject d : sorted(rows(b.table("damages")), "id", false)) {
                if (!s(r, "receiveId").equals(s(d, "receiveId"))) continue;
                JsonObject x = new JsonObject();
                x.addProperty("vin", s(r, "vin"));
                x.addProperty("reason", s(d, "reason"));
                JsonArray imgs = new JsonArray();
                for (JsonElement u : d.getAsJsonArray("imgUrls")) {
                    JsonObject img = new JsonObject();
                    img.addProperty("url", abs(c, u.getAsString()));
                    imgs.add(img);
                }
                x.add("imgUrl", imgs);
                JsonObject vo = new JsonObject();
                vo.addProperty("parentId", num(d, "parentId", 0));
                vo.addProperty("parentName", s(d, "parentName"));
                vo.addProperty("childId", num(d, "childId", 0));
                vo.addProperty("childName", s(d, "childName"));
                x.add("massLossReturnVo", vo);
                x.addProperty("loseShow", signed ? 1 : 0);
                x.addProperty("dealerName", o == null ? null : s(o, "callOffRetailerName"));
                x.addProperty("loadBalanceCorpName", "安吉汽车物流股份有限公司");
                x.addProperty("collectTime", signed ? s(r, "receiveTime") : s(r, "arriveTime"));
                out.add(x);
            }
            return out;
        });
        // crm/sign/updateVehicleLose {vehicleRegister: [{receiveId, parentId, losePositionId (the part), loseImgUrl
        // ("u1,u2,u3"), reason}]}: replaces the damage registered on each car named and marks it damaged (isLose=1)
        reg(b, "crm/sign/updateVehicleLose", c -> {
            JsonArray items = c.array("vehicleRegister");
            if (items == null || items.size() == 0) throw new Refused("0003", "请填写质损信息");
            Map<String, List<JsonObject>> byReceive = new LinkedHashMap<>();
            boolean auto = c.customer.has("autoSign") && c.customer.get("autoSign").getAsBoolean();
            for (JsonElement e : items) {
                JsonObject q = e.getAsJsonObject();
                JsonObject r = myReceive(b, c, s(q, "receiveId"));
                if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆" + s(r, "vin") + "已签收，不能登记质损");
                if (auto && num(r, "isLose", 0) == 1) throw new Refused("0005", "车辆" + s(r, "vin") + "的质损登记已保存，不允许修改");
                JsonObject[] part = part(b, s(q, "parentId"), s(q, "losePositionId"));
                if (part == null) throw new Refused("0003", "请完善质损部位");
                String reason = str0(s(q, "reason")).trim();
                if (reason.isEmpty()) throw new Refused("0003", "请输入质损描述");
                if (reason.length() > 100) throw new Refused("0003", "质损描述不能超过100字");
                JsonArray imgs = new JsonArray();
                for (String u : str0(s(q, "loseImgUrl")).split(",")) {
                    if (!u.trim().isEmpty()) imgs.add(u.trim());
                }
                if (imgs.size() == 0) throw new Refused("0003", "请上传质损图片");
                if (imgs.size() > 3) throw new Refused("0003", "每个质损部位最多上传3张图片");
                JsonObject d = new JsonObject();
                d.addProperty("receiveId", num(r, "receiveId", 0));
                d.addProperty("parentId", num(part[0], "value", 0));
                d.addProperty("parentName", s(part[0], "label"));
                d.addProperty("childId", num(part[1], "value", 0));
                d.addProperty("childName", s(part[1], "label"));
                d.addProperty("reason", reason);
                d.add("imgUrls", imgs);
                d.addProperty("createTime", now());
                byReceive.computeIfAbsent(s(r, "receiveId"), k -> new ArrayList<>()).add(d);
            }
            JsonArray damages = b.table("damages");
            for (Map.Entry<String, List<JsonObject>> en : byReceive.entrySet()) {
                removeDamages(b, en.getKey());
                for (JsonObject d : en.getValue()) {
                    d.addProperty("id", nextId(damages, "id", 0));
                    damages.add(d);
                }
                b.find("signOrders", "receiveId", en.getKey()).addProperty("isLose", 1);
            }
            return null;
        });
    }

    /** {area, part} of the damage parts dictionary, or null when the part is not one of the area */
    static JsonObject[] part(CrmBackend b, String parentId, String childId) {
        if (blank(childId)) return null;
        for (JsonObject p : rows(b.table("damageParts"))) {
            for (JsonElement ch : p.getAsJsonArray("children")) {
                JsonObject child = ch.getAsJsonObject();
                if (childId.trim().equals(s(child, "value")) && (blank(parentId) || "0".equals(parentId) || parentId.trim().equals(s(p, "value")))) {
                    return new JsonObject[]{p, child};
                }
            }
        }
        return null;
    }

    static void removeDamages(CrmBackend b, String receiveId) {
        for (Iterator<JsonElement> it = b.table("damages").iterator(); it.hasNext(); ) {
            if (receiveId.equals(s(it.next().getAsJsonObject(), "receiveId"))) it.remove();
        }
    }

    // =====================================================================================================
    // Evaluation of signed cars (PingJiaActivity: DaiPingJiaFragment, YiPingJiaFragmentLSG)
    // =====================================================================================================

    static void registerEvaluation(CrmBackend b) {
        // crm/sign/queryReceiveOrderRemark and crm/sign/getReceiveOrders {orderIds [..] or vins [..] (absent = all),
        // pageNum, pageSize, comment (0 to evaluate, 1 evaluated)}: {dealerCode, selectRemarkOrderPageInfo: {list:
        // [{vin, carName, orderId, type, dealerCode, isComment, commentId, level, feedback, ...}], isLastPage, total}}
        Endpoint list = c -> {
            Set<String> orderIds = strings(c.array("orderIds"));
            Set<String> vins = strings(c.array("vins"));
            boolean evaluated = "1".equals(c.get("comment", "0"));
            List<JsonObject> rows = new ArrayList<>();
            if (evaluated) {
                for (JsonObject m : mine(b, "remarks", c)) {
                    if (orderIds != null && !orderIds.contains(s(m, "orderId"))) continue;
                    if (orderIds == null && vins != null && !vins.contains(s(m, "vin"))) continue;
                    rows.add(m);
                }
                rows = sorted(rows, "createTime", true);
            } else {
                for (JsonObject r : mine(b, "signOrders", c)) {
                    if (num(r, "isReceive", 0) != 1 || remarkOf(b, c, s(r, "orderId")) != null) continue;
                    if (orderIds != null && !orderIds.contains(s(r, "orderId"))) continue;
                    if (orderIds == null && vins != null && !vins.contains(s(r, "vin"))) continue;
                    rows.add(r);
                }
                rows = sorted(rows, "receiveTime", true);
            }
            int size = pageRows(c, "pageSize", 10);
            int num = pageNum(c);
            JsonArray arr = new JsonArray();
            for (JsonObject r : page(rows, num, size)) {
                JsonObject x = new JsonObject();
                x.addProperty("vin", s(r, "vin"));
                x.addProperty("carName", str0(s(r, "carName")));
                x.addProperty("orderId", num(r, "orderId", 0));
                x.addProperty("type", dimType(c));
                x.addProperty("dealerCode", s(profile(c), "dealerCode"));
                x.addProperty("isComment", evaluated ? "1" : "0");
                x.addProperty("commentId", evaluated ? num(r, "commentId", 0) : 0);
                x.addProperty("level", evaluated ? s(r, "level") : null);
                x.addProperty("feedback", evaluated ? s(r, "feedback") : null);
                x.add("dictValues", JsonNull.INSTANCE);
                x.add("chaPingDescribe", JsonNull.INSTANCE);
                x.addProperty("receiveTime", evaluated ? null : s(r, "receiveTime"));
                arr.add(x);
            }
            JsonObject out = new JsonObject();
            out.addProperty("dealerCode", s(profile(c), "dealerCode"));
            out.add("selectRemarkOrderPageInfo", pageInfo(arr, rows.size(), num, size));
            return out;
        };
        reg(b, "crm/sign/queryReceiveOrderRemark", list);
        reg(b, "crm/sign/getReceiveOrders", list);
        // crm/sign/queryReceiveOrderRemarkInfo {commentId; top level userId}: one evaluation with its tags
        // {vin, carName, orderId, commentId, level, feedback, dictValues}
        reg(b, "crm/sign/queryReceiveOrderRemarkInfo", c -> {
            String id = c.get("commentId");
            JsonArray arr = c.array("commentId");
            if (arr != null && arr.size() > 0) id = arr.get(0).getAsString();
            for (JsonObject m : mine(b, "remarks", c)) {
                if (!s(m, "commentId").equals(id)) continue;
                JsonObject x = new JsonObject();
                x.addProperty("vin", s(m, "vin"));
                x.addProperty("carName", str0(s(m, "carName")));
                x.addProperty("orderId", num(m, "orderId", 0));
                x.addProperty("commentId", num(m, "commentId", 0));
                x.addProperty("level", s(m, "level"));
                x.addProperty("feedback", s(m, "feedback"));
                x.add("dictValues", m.get("dictValues").deepCopy());
                return x;
            }
            throw new Refused("0002", "评价记录不存在");
        });
        // common/crm/dict/listByCode {codes: ["Praise", "NegativeComment", ...]}: dictionary items by code,
        // [{code, list: [{id, dictKey, dictValue, remark, select}]}]
        reg(b, "common/crm/dict/listByCode", c -> {
            JsonArray codes = c.array("codes");
            if (codes == null) throw new Refused("0003", "参数错误：缺少codes");
            JsonArray out = new JsonArray();
            for (JsonElement code : codes) {
                JsonObject group = new JsonObject();
                group.addProperty("code", code.getAsString());
                JsonArray items = new JsonArray();
                for (JsonObject d : sorted(rows(b.table("dictItems")), "sort", false)) {
                    if (!code.getAsString().equals(s(d, "code"))) continue;
                    JsonObject x = new JsonObject();
                    x.addProperty("id", num(d, "id", 0));
                    x.addProperty("dictKey", s(d, "dictKey"));
                    x.addProperty("dictValue", s(d, "dictValue"));
                    x.addProperty("remark", s(d, "remark"));
                    x.addProperty("select", false);
                    items.add(x);
                }
                group.add("list", items);
                out.add(group);
            }
            return out;
        });
        // crm/orderRemark/remark {dealerCode, type, orderRemarks: [{orderid, vin, level ("1" good / "0" bad), feedback,
        // dictList: [{id, dictKey, dictValue, ...}]}]; top level userId}: records the evaluation of each signed order
        reg(b, "crm/orderRemark/remark", c -> {
            if (!"3".equals(s(profile(c), "custType"))) throw new Refused("0006", "仅经销商可以评价");
            JsonArray items = c.array("orderRemarks");
            if (items == null || items.size() == 0) throw new Refused("0003", "没有需要评价的订单");
            List<JsonObject> made = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : items) {
                JsonObject q = e.getAsJsonObject();
                String orderId = s(q, "orderid");
                JsonObject r = null;
                for (JsonObject x : mine(b, "signOrders", c)) {
                    if (str0(orderId).equals(s(x, "orderId"))) r = x;
                }
                if (r == null || num(r, "isReceive", 0) != 1) throw new Refused("0002", "订单" + str0(orderId) + "未签收，不能评价");
                if (remarkOf(b, c, orderId) != null || !seen.add(orderId)) throw new Refused("0005", "车辆" + s(r, "vin") + "已评价，请勿重复提交");
                String level = blank(s(q, "level")) ? "1" : s(q, "level");
                if (!level.equals("0") && !level.equals("1")) throw new Refused("0003", "评价等级错误");
                JsonArray keys = new JsonArray();
                JsonArray values = new JsonArray();
                String code = level.equals("1") ? "Praise" : "NegativeComment";
                JsonArray dictList = q.has("dictList") && q.get("dictList").isJsonArray() ? q.getAsJsonArray("dictList") : new JsonArray();
                for (JsonElement de : dictList) {
                    JsonObject item = de.getAsJsonObject();
                    JsonObject d = null;
                    for (JsonObject x : rows(b.table("dictItems"))) {
                        if (code.equals(s(x, "code")) && (str0(s(item, "dictKey")).equals(s(x, "dictKey")) || str0(s(item, "id")).equals(s(x, "id")))) d = x;
                    }
                    if (d == null) throw new Refused("0003", "评价标签无效：" + str0(s(item, "dictValue")));
                    keys.add(s(d, "dictKey"));
                    values.add(s(d, "dictValue"));
                }
                String feedback = level.equals("1") ? "" : str0(s(q, "feedback")).trim();
                if (level.equals("0") && feedback.isEmpty() && values.size() == 0) throw new Refused("0003", "差评评价不能为空");
                JsonObject m = new JsonObject();
                m.addProperty("customerId", cid(c));
                m.add("receiveId", r.get("receiveId"));
                m.add("orderId", r.get("orderId"));
                m.addProperty("vin", s(r, "vin"));
                m.addProperty("carName", str0(s(r, "carName")));
                m.addProperty("level", level);
                m.addProperty("feedback", feedback);
                m.add("dictKeys", keys);
                m.add("dictValues", values);
                m.addProperty("type", c.get("type", dimType(c)));
                m.addProperty("dealerCode", c.get("dealerCode", s(profile(c), "dealerCode")));
                m.addProperty("createTime", now());
                made.add(m);
            }
            JsonArray remarks = b.table("remarks");
            for (JsonObject m : made) {
                m.addProperty("commentId", nextId(remarks, "commentId", 9000));
                remarks.add(m);
                JsonObject r = b.find("signOrders", "receiveId", s(m, "receiveId"));
                if (r != null) r.addProperty("comment", 1);
            }
            return null;
        });
    }

    static JsonObject remarkOf(CrmBackend b, Call c, String orderId) {
        for (JsonObject m : mine(b, "remarks", c)) {
            if (s(m, "orderId").equals(orderId)) return m;
        }
        return null;
    }

    // =====================================================================================================
    // helpers
    // =====================================================================================================

    /** registers a path for the standard line; calls of other lines' customers go to the endpoint already there */
    static void reg(CrmBackend b, String path, Endpoint mine) {
        Endpoint before = b.endpoints.get(path);
        boolean wasOpen = b.open.contains(path);
        Endpoint chained = c -> (before == null || standard(c)) ? mine.handle(c) : before.handle(c);
        if (wasOpen) {
            b.registerOpen(path, c -> {
                if (c.customer == null) return before.handle(c);
                return chained.handle(c);
            });
        } else {
            b.register(path, chained);
        }
    }

    static boolean standard(Call c) {
        if (c.customer == null) return true;
        String route = s(profile(c), "dimCodeRoute");
        return route == null || route.isEmpty() || "standard".equals(route);
    }

    static JsonObject profile(Call c) {
        return c.customer.has("profile") ? c.customer.getAsJsonObject("profile") : new JsonObject();
    }

    /** the person acting: the customer's own name (the profile's name is the dealer or host in use) */
    static String person(Call c) {
        return s(c.customer.getAsJsonObject("user"), "name");
    }

    static String cid(Call c) {
        return s(c.customer, "id");
    }

    static String telephone(Call c) {
        String t = s(c.customer, "telephone");
        return blank(t) ? s(profile(c), "linktel") : t;
    }

    static String dimType(Call c) {
        String d = s(profile(c), "dimCode");
        return d == null ? "" : d;
    }

    static boolean canSign(Call c) {
        return "3".equals(s(profile(c), "custType")) && "1".equals(s(profile(c), "canReceive"));
    }

    /** rows of the customer's line: those without a "route" and those of the customer's route */
    static List<JsonObject> forRoute(JsonArray table, Call c) {
        String route = s(profile(c), "dimCodeRoute");
        if (route == null || route.isEmpty()) route = "standard";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) {
            if (s(o, "route") == null || route.equals(s(o, "route"))) out.add(o);
        }
        return out;
    }

    static List<JsonObject> rows(JsonArray table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) {
            if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** the rows of a table that belong to the logged-in customer */
    static List<JsonObject> mine(CrmBackend b, String table, Call c) {
        List<JsonObject> out = new ArrayList<>();
        String id = cid(c);
        for (JsonObject o : rows(b.table(table))) {
            if (id.equals(s(o, "customerId"))) out.add(o);
        }
        return out;
    }

    /** sorted by a field (numbers as numbers, text as text), nulls first */
    static List<JsonObject> sorted(List<JsonObject> list, String key, boolean descending) {
        List<JsonObject> out = new ArrayList<>(list);
        Comparator<JsonObject> cmp = (x, y) -> {
            String a = s(x, key), bb = s(y, key);
            if (a == null || bb == null) return a == null ? (bb == null ? 0 : -1) : 1;
            if (a.matches("-?\\d+") && bb.matches("-?\\d+")) return Long.compare(Long.parseLong(a), Long.parseLong(bb));
            return a.compareTo(bb);
        };
        out.sort(descending ? cmp.reversed() : cmp);
        return out;
    }

    static <T> List<T> page(List<T> all, int num, int rows) {
        int from = (num - 1) * rows;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static JsonObject pageInfo(JsonArray list, int total, int num, int rows) {
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("total", total);
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", rows);
        p.addProperty("pages", (total + rows - 1) / rows);
        p.addProperty("isLastPage", num * rows >= total);
        return p;
    }

    static int pageNum(Call c) {
        return Math.max(1, c.getInt("pageNum", 1));
    }

    static int pageRows(Call c, String key, int dflt) {
        int n = c.getInt(key, dflt);
        return n < 1 ? dflt : Math.min(n, 200);
    }

    static Set<String> strings(JsonArray arr) {
        if (arr == null) return null;
        Set<String> out = new HashSet<>();
        for (JsonElement e : arr) {
            if (e.isJsonPrimitive()) out.add(e.getAsString().trim().toUpperCase(Locale.ROOT));
        }
        return out;
    }

    static long nextId(JsonArray table, String key, long floor) {
        long max = floor;
        for (JsonElement e : table) {
            String v = e.isJsonObject() ? s(e.getAsJsonObject(), key) : null;
            if (v != null && v.matches("\\d+")) max = Math.max(max, Long.parseLong(v));
        }
        return max + 1;
    }

    /** a stored address made absolute for the app (relative ones are served under the server's base address) */
    static String abs(Call c, String url) {
        if (url == null || url.isEmpty() || url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) return url;
        return c.baseUrl + url.replaceFirst("^/+", "");
    }

    static String s(JsonObject o, String key) {
        return CrmBackend.str(o, key);
    }

    static String str0(String v) {
        return v == null ? "" : v;
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || "null".equals(v.trim());
    }

    static int num(JsonObject o, String key, int dflt) {
        String v = s(o, key);
        try {
            return v == null ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String now() {
        return fmt(LocalDateTime.now(ZONE));
    }

    static String fmt(LocalDateTime t) {
        return t.format(FMT);
    }

    static LocalDateTime parse(String t) {
        return LocalDateTime.parse(t, FMT);
    }
}
