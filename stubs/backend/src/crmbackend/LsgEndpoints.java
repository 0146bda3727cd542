/*
 * Backend replacement (see CrmBackend): the LSG business line (route "lsg": customer 1003, a dealer, who may switch
 * to an LSG regional authorisation; the smc customer 1001 may switch to its LSG dealer authorisation). Home (unread
 * count, messages, login reminder, dashboard filter: locations and dealers), orders (lists by transport status,
 * arrival times, subscriptions, VIN search, track, warehouse records, brands), e-sign (arrival confirmation with an
 * SMS code, declaration of a car not arrived, damage check and registration, signed cars and their rating, VIN
 * search) and self pickup at the warehouse.
 *
 * Tables (data.json): lsgOrders (transport orders of the line's dealers: status 0 waiting to load, 1 loaded / on the
 * way, 3 handed over), lsgSigns (one per car that reached the dealer; stage arrived -> confirmed (arrival confirmed
 * with an SMS code, damage check pending) -> checked (signed) -> rated), lsgSelfPickups (self pickup records: status
 * P to apply, T under review, W to pick up, F picked up), lsgPickupSlots, lsgDealers, locations; shared with the
 * standard line: messages, messageTypes (route "lsg"), subscriptions, damages, damageParts, dictItems, declarations,
 * inStoreRecords, brands, signProtocols. Orders and sign records belong to a dealer (dealerCode); a customer who is not
 * a dealer (custType other than "3") sees those of the whole line.
 *
 * The app adds the route to every path but the common ones, so line paths are registered here as "lsg/<path>"; the
 * common ones ("common/...") are answered here for LSG customers and handed on for the others.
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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static crmbackend.StandardEndpoints.abs;
import static crmbackend.StandardEndpoints.blank;
import static crmbackend.StandardEndpoints.cid;
import static crmbackend.StandardEndpoints.mine;
import static crmbackend.StandardEndpoints.nextId;
import static crmbackend.StandardEndpoints.now;
import static crmbackend.StandardEndpoints.num;
import static crmbackend.StandardEndpoints.page;
import static crmbackend.StandardEndpoints.pageInfo;
import static crmbackend.StandardEndpoints.pageNum;
import static crmbackend.StandardEndpoints.pageRows;
import static crmbackend.StandardEndpoints.person;
import static crmbackend.StandardEndpoints.profile;
import static crmbackend.StandardEndpoints.rows;
import static crmbackend.StandardEndpoints.s;
import static crmbackend.StandardEndpoints.sorted;
import static crmbackend.StandardEndpoints.str0;
import static crmbackend.StandardEndpoints.telephone;

class LsgEndpoints {

    static final String ROUTE = "lsg/";

    static void register(CrmBackend b) {
        registerHome(b);
        registerOrders(b);
        registerSign(b);
        registerSelfPickup(b);
    }

    // =====================================================================================================
    // Home: unread count, messages, login reminder, dashboard filter
    // =====================================================================================================

    static void registerHome(CrmBackend b) {
        // lsg/crm/message/getUnreadMessageCount {}: the number of the customer's unread messages, as a string
        b.register(ROUTE + "crm/message/getUnreadMessageCount", c -> {
            int n = 0;
            for (JsonObject m : mine(b, "messages", c)) {
                if (!"1".equals(s(m, "isRead"))) n++;
            }
            return new JsonPrimitive(String.valueOf(n));
        });
        // lsg/crm/message/getMessageList {pageNum, pageRows, msgType}: a page of the customer's messages of one
        // category, newest first, [{msgId, type, vin, dealerCode, isRead, content, time}] (an empty page ends paging)
        b.register(ROUTE + "crm/message/getMessageList", c -> {
            String type = c.get("msgType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : mine(b, "messages", c)) {
                if (blank(type) || type.equals(s(m, "type"))) list.add(m);
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : page(sorted(list, "time", true), pageNum(c), pageRows(c, "pageRows", 10))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"msgId", "type", "vin", "orderId", "dealerCode", "isRead", "content", "time"}) {
                    r.addProperty(k, s(m, k));
                }
                out.add(r);
            }
            return out;
        });
        // lsg/crm/message/updateStatus {msgId, type}: marks the message read
        b.register(ROUTE + "crm/message/updateStatus", c -> {
            for (JsonObject m : mine(b, "messages", c)) {
                if (s(m, "msgId").equals(c.get("msgId"))) {
                    m.addProperty("isRead", "1");
                    return null;
                }
            }
            throw new Refused("0002", "消息不存在");
        });
        // common/crm/customerLoginRemind/getUnReceiveOrder {customerId, dealerCode, type}: the reminder text for the
        // dealer's cars that arrived and wait for the arrival confirmation, "" when there are none
        common(b, "common/crm/customerLoginRemind/getUnReceiveOrder", c -> {
            int arrived = 0;
            int checking = 0;
            for (JsonObject r : signs(b, c)) {
                if ("arrived".equals(s(r, "stage"))) arrived++;
                if ("confirmed".equals(s(r, "stage"))) checking++;
            }
            if (arrived == 0 && checking == 0) return new JsonPrimitive("");
            StringBuilder t = new StringBuilder("您有");
            if (arrived > 0) t.append(arrived).append("辆车已到达待确认到车");
            if (arrived > 0 && checking > 0) t.append("，");
            if (checking > 0) t.append(checking).append("辆车待质损确认");
            return new JsonPrimitive(t.append("，请及时处理。").toString());
        });
        // common/crm/location/selectLocation {brandcode} (also under the route: the app adds it to this path): the
        // provinces with their cities, [{name, children: [{name}]}]
        Endpoint location = c -> b.table("locations").deepCopy();
        b.register(ROUTE + "common/crm/location/selectLocation", location);
        common(b, "common/crm/location/selectLocation", location);
        // lsg/crm/newCustomer/selectMSDealer {pageNum, pageRows, name (part of the name or code), brandId}: the
        // line's dealers, {smEntityDTOS: [{smName, smCode}], pageUtil: {isNext, pageNum, total}}
        b.register(ROUTE + "crm/newCustomer/selectMSDealer", c -> {
            String name = c.get("name", "").trim();
            String brandId = c.get("brandId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : rows(b.table("lsgDealers"))) {
                if (!blank(brandId) && !sameNumber(brandId, s(d, "brandId"))) continue;
                if (!name.isEmpty() && !s(d, "smName").contains(name) && !s(d, "smCode").toUpperCase(Locale.ROOT).contains(name.toUpperCase(Locale.ROOT))) continue;
                list.add(d);
            }
            int num = pageNum(c);
            int size = pageRows(c, "pageRows", 15);
            JsonArray arr = new JsonArray();
            for (JsonObject d : page(list, num, size)) {
                JsonObject x = new JsonObject();
                x.addProperty("smName", s(d, "smName"));
                x.addProperty("smCode", s(d, "smCode"));
                arr.add(x);
            }
            JsonObject pageUtil = new JsonObject();
            pageUtil.addProperty("isNext", num * size < list.size());
            pageUtil.addProperty("pageNum", num);
            pageUtil.addProperty("total", list.size());
            JsonObject out = new JsonObject();
            out.add("smEntityDTOS", arr);
            out.add("pageUtil", pageUtil);
            return out;
        });
    }

    // =====================================================================================================
    // Orders
    // =====================================================================================================

    static void registerOrders(CrmBackend b) {
        // lsg/crm/crmOrder/getOrderInfoByApp {pageNum, pageRows, status (0 waiting to load, 1 loaded, 3 handed over,
        // -1 all), sort (1 newest first), brandId ("" or -1 = all), isSubscribed ("1": subscribed only), appVersion;
        // top level front}: a page of the orders (an empty page ends paging)
        b.register(ROUTE + "crm/crmOrder/getOrderInfoByApp", c -> {
            String status = c.get("status", "-1");
            String brandId = c.get("brandId");
            boolean onlySubscribed = "1".equals(c.get("isSubscribed"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(b, c)) {
                if (!"-1".equals(status) && !status.equals(s(o, "status"))) continue;
                if (!blank(brandId) && !"-1".equals(brandId) && !brandId.equals(s(o, "brandId"))) continue;
                if (onlySubscribed && subscription(b, c, o) == null) continue;
                list.add(o);
            }
            list.sort(orderComparator(b, !"0".equals(c.get("sort", "1"))));
            JsonArray out = new JsonArray();
            for (JsonObject o : page(list, pageNum(c), pageRows(c, "pageRows", 10))) out.add(orderRow(b, c, o));
            return out;
        });
        // lsg/crm/crmOrder/getOtdTime {vins: [{orderStatus, vin}]}: the arrival time of each order, [{vin, orderId,
        // otdType, otdTime, flush (true: the time is still being worked out, ask again)}]; an order whose time is being
        // worked out answers flush once, then its time
        b.register(ROUTE + "crm/crmOrder/getOtdTime", c -> {
            JsonArray vins = c.array("vins");
            if (vins == null) throw new Refused("0003", "参数错误：缺少vins");
            JsonArray out = new JsonArray();
            for (JsonElement e : vins) {
                if (!e.isJsonObject()) continue;
                JsonObject o = orderByVin(b, c, s(e.getAsJsonObject(), "vin"));
                if (o == null) continue;
                JsonObject r = new JsonObject();
                r.addProperty("vin", s(o, "vin"));
                r.addProperty("orderId", num(o, "orderId", 0));
                if (o.has("otdPending") && o.get("otdPending").getAsBoolean()) {
                    o.addProperty("otdPending", false);
                    r.addProperty("flush", true);
                    r.add("otdType", JsonNull.INSTANCE);
                    r.add("otdTime", JsonNull.INSTANCE);
                } else {
                    String[] otd = otd(b, o);
                    r.addProperty("flush", otd[1] == null);
                    r.addProperty("otdType", otd[0]);
                    r.addProperty("otdTime", otd[1]);
                }
                out.add(r);
            }
            return out;
        });
        // lsg/crm/crmOrder/getBrandList {}: the brands of the orders in view, [{id, brandName, logoUrl}]
        b.register(ROUTE + "crm/crmOrder/getBrandList", c -> {
            Set<String> ids = new HashSet<>();
            for (JsonObject o : orders(b, c)) ids.add(s(o, "brandId"));
            JsonArray out = new JsonArray();
            for (JsonObject br : sorted(rows(b.table("brands")), "id", false)) {
                if (!ids.contains(s(br, "id"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", num(br, "id", 0));
                r.addProperty("brandName", s(br, "brandName"));
                r.addProperty("logoUrl", abs(c, s(br, "logoUrl")));
                out.add(r);
            }
            return out;
        });
        // lsg/crm/orderSubscribe/updateSubscribe {isSubscribed "1"|"0", vin, subscribeId, simplifyId}: subscribes to
        // an order (repData = the new subscribeId) or drops the subscription
        b.register(ROUTE + "crm/orderSubscribe/updateSubscribe", c -> {
            String flag = c.get("isSubscribed");
            String vin = c.get("vin");
            if (!"1".equals(flag) && !"0".equals(flag)) throw new Refused("0003", "参数错误：isSubscribed");
            JsonObject o = orderByVin(b, c, vin);
            if (o == null) throw new Refused("0002", "未查询到该车辆的运单");
            JsonObject sub = subscription(b, c, o);
            if ("1".equals(flag)) {
                if ("3".equals(s(o, "status"))) throw new Refused("0005", "该运单已交车，无需订阅");
                if (sub == null) {
                    JsonArray subs = b.table("subscriptions");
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
            if (sub == null) throw new Refused("0002", "未找到订阅记录");
            b.table("subscriptions").remove(sub);
            return null;
        });
        // lsg/crm/crmOrder/getOrderListByRetailerCode {vin (at least 6 characters, part of a VIN), pageNum, pageRows,
        // status (-1 all)}: VIN candidates {list: [{vin, cateName, aviabledTime, dealerCode, simplifyId}], total,
        // isLastPage}
        b.register(ROUTE + "crm/crmOrder/getOrderListByRetailerCode", c -> {
            String vin = c.get("vin", "").trim().toUpperCase(Locale.ROOT);
            if (vin.length() < 6) throw new Refused("0003", "请输入至少6位VIN码");
            String status = c.get("status", "-1");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(b, c)) {
                if (!"-1".equals(status) && !status.equals(s(o, "status"))) continue;
                if (s(o, "vin").contains(vin)) list.add(o);
            }
            list = sorted(list, "createTime", true);
            int num = pageNum(c);
            int size = pageRows(c, "pageRows", 20);
            JsonArray arr = new JsonArray();
            for (JsonObject o : page(list, num, size)) {
                JsonObject r = new JsonObject();
                r.addProperty("vin", s(o, "vin"));
                r.addProperty("cateName", s(o, "cateName"));
                r.addProperty("aviabledTime", s(o, "createTime"));
                r.addProperty("dealerCode", s(o, "callOffRetailer"));
                r.addProperty("simplifyId", s(o, "simplifyId"));
                arr.add(r);
            }
            return pageInfo(arr, list.size(), num, size);
        });
        // lsg/crm/crmOrder/getOrderInfoByAppVin {vin, dealerCode, simplifyId}: the order cards of one VIN (the list row
        // plus orderStatusCode)
        b.register(ROUTE + "crm/crmOrder/getOrderInfoByAppVin", c -> {
            String vin = c.get("vin", "").trim();
            String simplifyId = c.get("simplifyId");
            if (vin.isEmpty()) throw new Refused("0003", "VIN码不能为空");
            JsonArray out = new JsonArray();
            for (JsonObject o : orders(b, c)) {
                if (!vin.equalsIgnoreCase(s(o, "vin"))) continue;
                if (!blank(simplifyId) && !simplifyId.equals(s(o, "simplifyId"))) continue;
                JsonObject r = orderRow(b, c, o);
                r.addProperty("orderStatusCode", s(o, "status"));
                out.add(r);
            }
            return out;
        });
        // lsg/crm/crmOrder/getShipmentList {vin, dealerCode, operateFrom}: the logistics detail of the car's order
        // with its track (newest node first) and its arrival / sign state
        b.register(ROUTE + "crm/crmOrder/getShipmentList", c -> {
            JsonObject o = orderByVin(b, c, c.get("vin"));
            if (o == null) throw new Refused("0002", "未查询到该车辆的物流信息");
            return detail(b, c, o);
        });
        // lsg/crm/crmOrder/getInStoreList {beginDate, centralWarehouseCode, endDate ("" = up to now), vinCode}: the
        // warehouse operations on the car between two track nodes, newest first, [{createDate, optionTypeName}]
        b.register(ROUTE + "crm/crmOrder/getInStoreList", c -> {
            String vin = c.get("vinCode");
            String wh = c.get("centralWarehouseCode");
            String begin = c.get("beginDate", "");
            String end = c.get("endDate", "");
            if (blank(vin) || blank(wh)) throw new Refused("0003", "参数错误：缺少VIN码或仓库编码");
            if (orderByVin(b, c, vin) == null) throw new Refused("0002", "无权查看该车辆");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : rows(b.table("inStoreRecords"))) {
                if (!vin.equalsIgnoreCase(s(r, "vin")) || !wh.equals(s(r, "warehouseCode"))) continue;
                String t = s(r, "createDate");
                if (t.compareTo(begin) < 0 || (!end.isEmpty() && t.compareTo(end) >= 0)) continue;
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
    }

    /** one row of the order lists (DaiFaYunBean.RepDataBean, SearchResultBean.RepDataBean) */
    static JsonObject orderRow(CrmBackend b, Call c, JsonObject o) {
        JsonObject r = new JsonObject();
        String[] otd = otd(b, o);
        JsonObject sub = subscription(b, c, o);
        for (String k : new String[]{"vin", "cateName", "modelName", "simplifyId", "callOffRetailer", "callOffRetailerName",
                "orderSrcPName", "orderSrcCName", "orderSrcWhName", "orderDestPName", "orderDestCName", "orderDestWhName",
                "orderDestAddress", "currentLocation", "isLocked"}) {
            r.addProperty(k, s(o, k));
        }
        r.addProperty("orderId", s(o, "orderId"));
        r.addProperty("orderStatus", s(o, "status"));
        r.addProperty("cateUrl", abs(c, s(o, "cateUrl")));
        r.addProperty("gmacLockCount", num(o, "gmacLockCount", 0));
        r.addProperty("isSubscribed", sub == null ? 0 : 1);
        r.addProperty("subscribeId", sub == null ? "" : s(sub, "subscribeId"));
        r.addProperty("otdType", otd[0]);
        r.addProperty("otdTime", otd[1]);
        return r;
    }

    /** the logistics detail of one order (WuLiuDetailBean) */
    static JsonObject detail(CrmBackend b, Call c, JsonObject o) {
        JsonObject rec = signOf(b, o);
        String stage = rec == null ? null : s(rec, "stage");
        String[] otd = otd(b, o);
        JsonObject r = new JsonObject();
        for (String k : new String[]{"vin", "cateName", "modelName", "orderDestAddress", "orderDestWhName", "orderType", "carNo"}) {
            r.addProperty(k, s(o, k));
        }
        r.addProperty("cateUrl", abs(c, s(o, "cateUrl")));
        r.addProperty("orderId", num(o, "orderId", 0));
        r.addProperty("otdType", otd[0]);
        r.addProperty("otdTime", otd[1]);
        r.addProperty("mapShow", "1".equals(s(o, "status")) && rec == null ? 0 : 1);
        if (rec == null) {
            r.add("isArrived", JsonNull.INSTANCE);
            r.add("isReceive", JsonNull.INSTANCE);
            r.add("isLose", JsonNull.INSTANCE);
            r.addProperty("receiveId", 0);
            r.add("receiver", JsonNull.INSTANCE);
            r.add("updateTime", JsonNull.INSTANCE);
        } else {
            boolean signed = "checked".equals(stage) || "rated".equals(stage);
            r.addProperty("isArrived", "arrived".equals(stage) ? 0 : 1);
            r.addProperty("isReceive", signed ? 1 : 0);
            r.addProperty("isLose", String.valueOf(num(rec, "isLose", 0)));
            r.addProperty("receiveId", num(rec, "receiveId", 0));
            r.addProperty("receiver", signed ? s(rec, "signUser") : null);
            r.addProperty("updateTime", signed ? s(rec, "signTime") : null);
        }
        r.addProperty("forceSign", 0);
        JsonArray track = new JsonArray();
        JsonArray ships = o.getAsJsonArray("shipments");
        boolean done = "3".equals(s(o, "status"));
        for (int i = ships.size() - 1; i >= 0; i--) {
            JsonObject sh = ships.get(i).getAsJsonObject();
            JsonObject n = new JsonObject();
            for (String k : new String[]{"time", "shipmentStatus", "province", "city", "address", "srcWhCode"}) {
                n.addProperty(k, str0(s(sh, k)));
            }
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
        JsonObject rec = signOf(b, o);
        if ("0".equals(status)) return new String[]{"预计装车时间：", s(o, "otdTime")};
        if ("3".equals(status)) return new String[]{"交车时间：", rec == null ? s(o, "arriveTime") : s(rec, "confirmTime")};
        if (rec != null) return new String[]{"到达时间：", s(rec, "arriveTime")};
        return new String[]{"预计到达时间：", s(o, "otdTime")};
    }

    /** orders by the time of their stage: created (waiting), shipped (loaded), arrived (handed over) */
    static Comparator<JsonObject> orderComparator(CrmBackend b, boolean newestFirst) {
        Comparator<JsonObject> cmp = Comparator.comparing((JsonObject o) -> {
            String t = "3".equals(s(o, "status")) ? s(o, "arriveTime") : "1".equals(s(o, "status")) ? s(o, "shipTime") : s(o, "createTime");
            return t == null ? str0(s(o, "createTime")) : t;
        }).thenComparing(o -> num(o, "orderId", 0));
        return newestFirst ? cmp.reversed() : cmp;
    }

    // =====================================================================================================
    // E-sign: arrival confirmation, declaration, damage check, signed cars and their rating, VIN search
    // =====================================================================================================

    static void registerSign(CrmBackend b) {
        // lsg/crm/customer/getIsAccept {}: {isAccept (1: the sign agreement is accepted), isForced, entCer, perCer}
        b.register(ROUTE + "crm/customer/getIsAccept", c -> {
            JsonObject p = protocol(b, c);
            JsonObject out = new JsonObject();
            out.addProperty("isAccept", num(p, "isAccept", 0));
            out.addProperty("isForced", num(p, "isForced", 0));
            out.addProperty("entCer", "1");
            out.addProperty("perCer", "1");
            return out;
        });
        // lsg/crm/customer/agreeProtocol {isAccept "1"}: the customer accepts the sign agreement
        b.register(ROUTE + "crm/customer/agreeProtocol", c -> {
            if (!"1".equals(c.get("isAccept"))) throw new Refused("0003", "参数错误：isAccept");
            JsonObject p = protocol(b, c);
            p.addProperty("isAccept", 1);
            p.addProperty("acceptTime", now());
            return null;
        });
        // lsg/crm/sign/sendSMSCode {id (the customer id, the token's prefix)}: sends a code to the customer's telephone
        // (SMS stand-in) {codeKey, linkTel}
        b.register(ROUTE + "crm/sign/sendSMSCode", c -> sendCode(b, c, true));
        // lsg/crm/sign/getNotarizeOrder {pageNum, pageSize, sort (1 newest first), selectTime ("YYYY-MM" or ""), smCode,
        // dealerCode (a sapCode from getSignSapList, "" = all)}: the cars that arrived and wait for the arrival
        // confirmation {page: {list, total, isLastPage}}
        b.register(ROUTE + "crm/sign/getNotarizeOrder", c -> signPage(b, c, "pageSize", "sort", "arriveTime", r -> "arrived".equals(s(r, "stage"))));
        // lsg/crm/sign/getMassLossOrder {same as getNotarizeOrder, isLose ("1": damage registered only, "-1" all)}: the
        // cars whose arrival is confirmed and wait for the damage check {page: {list, total, isLastPage}}
        b.register(ROUTE + "crm/sign/getMassLossOrder", c -> {
            boolean onlyLose = "1".equals(c.get("isLose"));
            return signPage(b, c, "pageSize", "sort", "confirmTime",
                    r -> "confirmed".equals(s(r, "stage")) && (!onlyLose || num(r, "isLose", 0) == 1));
        });
        // lsg/crm/sign/queryReceiveOrderRemark {vins ([] = all), pageNum, pageSize, comment ("0" not rated, "1" rated,
        // "" all), sortFlg (1 newest first), selectTime, smCode, dealerCode (sapCode); top level userId}: the signed
        // cars {dealerCode, selectRemarkOrderPageInfo: {list, isLastPage}}; lsg/crm/sign/getReceiveOrders: the same
        Endpoint signed = c -> {
            String comment = c.get("comment", "");
            Set<String> vins = StandardEndpoints.strings(c.array("vins"));
            JsonObject p = signPage(b, c, "pageSize", "sortFlg", "signTime", r -> {
                String st = s(r, "stage");
                if (!"checked".equals(st) && !"rated".equals(st)) return false;
                if ("0".equals(comment) && "rated".equals(st)) return false;
                if ("1".equals(comment) && !"rated".equals(st)) return false;
                return vins == null || vins.isEmpty() || vins.contains(s(r, "vin"));
            }).getAsJsonObject("page");
            JsonObject out = new JsonObject();
            out.addProperty("dealerCode", s(profile(c), "dealerCode"));
            out.add("selectRemarkOrderPageInfo", p);
            return out;
        };
        b.register(ROUTE + "crm/sign/queryReceiveOrderRemark", signed);
        b.register(ROUTE + "crm/sign/getReceiveOrders", signed);
        // lsg/crm/sign/getLsgSignOrder {pageNum, pageSize, smCode, vin (one or more VINs or parts of VINs, separated by
        // , ; or blanks)}: the dealer's cars in any e-sign state whose VIN matches, dataType 0 arrival to confirm,
        // 1 damage check, 2 signed {page: {list, total, isLastPage}}
        b.register(ROUTE + "crm/sign/getLsgSignOrder", c -> {
            List<String> terms = new ArrayList<>();
            for (String t : c.get("vin", "").toUpperCase(Locale.ROOT).split("[,;，；\\s]+")) {
                if (!t.isEmpty()) terms.add(t);
            }
            return signPage(b, c, "pageSize", "sort", "arriveTime", r -> {
                for (String t : terms) {
                    if (s(r, "vin").contains(t)) return true;
                }
                return false;
            });
        });
        // lsg/crm/sign/getSignSapList {smCode, isReceive (which e-sign page asks: 0 arrival, 1 damage check, 2 signed)}:
        // the receiving stores that have cars on that page, [{id, sapCode, sapName}]
        b.register(ROUTE + "crm/sign/getSignSapList", c -> {
            String which = c.get("isReceive", "");
            Map<String, String> stores = new LinkedHashMap<>();
            for (JsonObject r : sorted(signs(b, c), "sapCode", false)) {
                String st = s(r, "stage");
                boolean on = "0".equals(which) ? "arrived".equals(st) : "1".equals(which) ? "confirmed".equals(st)
                        : "2".equals(which) ? "checked".equals(st) || "rated".equals(st) : true;
                if (on) stores.put(s(r, "sapCode"), s(r, "sapName"));
            }
            JsonArray out = new JsonArray();
            int id = 0;
            for (Map.Entry<String, String> e : stores.entrySet()) {
                JsonObject x = new JsonObject();
                x.addProperty("id", ++id);
                x.addProperty("sapCode", e.getKey());
                x.addProperty("sapName", e.getValue());
                out.add(x);
            }
            return out;
        });
        // lsg/crm/crmOrder/updateOrderArrived {signIds: [{receiveId, vin, orderId, isLose, isReceive, forceSign}],
        // smsCode, codeKey, orderLongitude, orderLatitude, signFrom}: checks the SMS code, then confirms the arrival
        // of every car (stage arrived -> confirmed; the order is handed over, status 3); the cars wait for the damage
        // check
        b.register(ROUTE + "crm/crmOrder/updateOrderArrived", c -> {
            List<JsonObject> recs = targets(b, c, "arrived", "已确认到车");
            b.checkSms(telephone(c), c.get("smsCode"), c.get("codeKey"));
            String time = now();
            for (JsonObject r : recs) {
                r.addProperty("stage", "confirmed");
                r.addProperty("confirmTime", time);
                r.addProperty("confirmUser", person(c));
                r.addProperty("signLongitude", c.get("orderLongitude", ""));
                r.addProperty("signLatitude", c.get("orderLatitude", ""));
                r.addProperty("signFrom", c.get("signFrom", "2"));
                JsonObject o = b.find("lsgOrders", "orderId", s(r, "orderId"));
                if (o != null) {
                    o.addProperty("status", "3");
                    JsonObject node = new JsonObject();
                    node.addProperty("time", time);
                    node.addProperty("shipmentStatus", "已交车（确认人：" + person(c) + "）");
                    node.addProperty("province", s(o, "orderDestPName"));
                    node.addProperty("city", s(o, "orderDestCName"));
                    node.addProperty("address", s(o, "orderDestWhName"));
                    node.addProperty("srcWhCode", "");
                    o.getAsJsonArray("shipments").add(node);
                }
            }
            return null;
        });
        // lsg/crm/comment/carDeclare {vin, orderId}: declares that a car said to have arrived has not (isDeclare=1)
        b.register(ROUTE + "crm/comment/carDeclare", c -> {
            JsonObject r = null;
            for (JsonObject x : signs(b, c)) {
                if (s(x, "vin").equalsIgnoreCase(c.get("vin", "")) && (blank(c.get("orderId")) || s(x, "orderId").equals(c.get("orderId")))) r = x;
            }
            if (r == null) throw new Refused("0002", "未查询到该车辆的到车信息");
            if (!"arrived".equals(s(r, "stage"))) throw new Refused("0005", "车辆已确认到车，不能申报未到");
            if (num(r, "isDeclare", 0) == 1) throw new Refused("0005", "该车辆已申报，请勿重复申报");
            r.addProperty("isDeclare", 1);
            JsonObject dcl = new JsonObject();
            JsonArray table = b.table("declarations");
            dcl.addProperty("id", nextId(table, "id", 0));
            dcl.addProperty("customerId", cid(c));
            dcl.add("receiveId", r.get("receiveId"));
            dcl.add("orderId", r.get("orderId"));
            dcl.addProperty("vin", s(r, "vin"));
            dcl.addProperty("type", "车辆未到申报");
            dcl.addProperty("createTime", now());
            table.add(dcl);
            return null;
        });
        // lsg/crm/sign/affirmMassLoss {signIds: [...], orderLongitude, orderLatitude, signFrom}: the damage check is
        // done (no problem, or the registered damage is handled): the cars are signed (stage confirmed -> checked)
        b.register(ROUTE + "crm/sign/affirmMassLoss", c -> {
            String time = now();
            for (JsonObject r : targets(b, c, "confirmed", "已签收")) {
                r.addProperty("stage", "checked");
                r.addProperty("signTime", time);
                r.addProperty("signUser", person(c));
            }
            return null;
        });
        // lsg/crm/sign/displayLoseName {}: the damage parts, area -> part, [{label, value, children: [{label, value}]}]
        b.register(ROUTE + "crm/sign/displayLoseName", c -> b.table("damageParts").deepCopy());
        // lsg/crm/sign/echoVehicleLose {receiveid}: the damage registered on a car, [{vin, reason, imgUrl: [{url}],
        // massLossReturnVo: {parentId, parentName, childId, childName}, loseShow, dealerName, loadBalanceCorpName,
        // collectTime}] ([] when nothing is registered)
        b.register(ROUTE + "crm/sign/echoVehicleLose", c -> {
            JsonArray out = new JsonArray();
            JsonObject r = mySign(b, c, c.get("receiveid"));
            if (r == null) return out;
            JsonObject o = b.find("lsgOrders", "orderId", s(r, "orderId"));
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
                x.addProperty("loseShow", 1);
                x.addProperty("dealerName", o == null ? null : s(o, "callOffRetailerName"));
                x.addProperty("loadBalanceCorpName", "安吉汽车物流股份有限公司");
                x.addProperty("collectTime", s(r, "confirmTime"));
                out.add(x);
            }
            return out;
        });
        // lsg/crm/sign/updateVehicleLose {vehicleRegister: [{receiveId, parentId, losePositionId (the part), loseImgUrl
        // ("u1,u2"), reason}]}: replaces the damage registered on each car named (in the damage check) and marks it
        // damaged (isLose=1)
        b.register(ROUTE + "crm/sign/updateVehicleLose", c -> {
            JsonArray items = c.array("vehicleRegister");
            if (items == null || items.size() == 0) throw new Refused("0003", "请填写质损信息");
            Map<String, List<JsonObject>> byReceive = new LinkedHashMap<>();
            for (JsonElement e : items) {
                JsonObject q = e.getAsJsonObject();
                JsonObject r = mySign(b, c, s(q, "receiveId"));
                if (r == null) throw new Refused("0002", "未查询到该车辆的签收信息");
                if (!"confirmed".equals(s(r, "stage"))) throw new Refused("0005", "车辆" + s(r, "vin") + "不在质损确认中，不能登记质损");
                JsonObject[] part = StandardEndpoints.part(b, s(q, "parentId"), s(q, "losePositionId"));
                if (part == null) throw new Refused("0003", "请完善质损部位");
                String reason = str0(s(q, "reason")).trim();
                if (reason.isEmpty()) throw new Refused("0003", "请输入质损描述");
                if (reason.length() > 100) throw new Refused("0003", "质损描述不能超过100字");
                JsonArray imgs = new JsonArray();
                for (String u : str0(s(q, "loseImgUrl")).split(",")) {
                    if (!u.trim().isEmpty()) imgs.add(u.trim());
                }
                if (imgs.size() == 0) throw new Refused("0003", "请上传质损图片");
                JsonObject d = new JsonObject();
                d.add("receiveId", r.get("receiveId"));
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
                StandardEndpoints.removeDamages(b, en.getKey());
                for (JsonObject d : en.getValue()) {
                    d.addProperty("id", nextId(damages, "id", 0));
                    damages.add(d);
                }
                b.find("lsgSigns", "receiveId", en.getKey()).addProperty("isLose", 1);
            }
            return null;
        });
        // lsg/crm/orderRemark/remark {dealerCode, type, orderRemarks: [{orderid, vin, level ("1" good / "0" bad),
        // feedback, dictList: [{id, dictKey, dictValue, ...}]}]; top level userId}: rates each signed car (stage
        // checked -> rated, with its tags and text and a new commentId)
        b.register(ROUTE + "crm/orderRemark/remark", c -> {
            if (!canSign(c)) throw new Refused("0006", "您没有评价权限");
            JsonArray items = c.array("orderRemarks");
            if (items == null || items.size() == 0) throw new Refused("0003", "没有需要评价的订单");
            List<Object[]> made = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject q = e.getAsJsonObject();
                JsonObject r = null;
                for (JsonObject x : signs(b, c)) {
                    if (str0(s(q, "orderid")).equals(s(x, "orderId"))) r = x;
                }
                if (r == null) throw new Refused("0002", "未查询到订单" + str0(s(q, "orderid")));
                if ("rated".equals(s(r, "stage"))) throw new Refused("0005", "车辆" + s(r, "vin") + "已评价，请勿重复提交");
                if (!"checked".equals(s(r, "stage"))) throw new Refused("0005", "车辆" + s(r, "vin") + "未签收，不能评价");
                String level = blank(s(q, "level")) ? "1" : s(q, "level");
                if (!level.equals("0") && !level.equals("1")) throw new Refused("0003", "评价等级错误");
                String code = level.equals("1") ? "Praise" : "NegativeComment";
                JsonArray values = new JsonArray();
                JsonArray dictList = q.has("dictList") && q.get("dictList").isJsonArray() ? q.getAsJsonArray("dictList") : new JsonArray();
                for (JsonElement de : dictList) {
                    JsonObject item = de.getAsJsonObject();
                    JsonObject d = null;
                    for (JsonObject x : rows(b.table("dictItems"))) {
                        if (code.equals(s(x, "code")) && (str0(s(item, "dictKey")).equals(s(x, "dictKey")) || str0(s(item, "id")).equals(s(x, "id")))) d = x;
                    }
                    if (d == null) throw new Refused("0003", "评价标签无效：" + str0(s(item, "dictValue")));
                    values.add(s(d, "dictValue"));
                }
                String feedback = str0(s(q, "feedback")).trim();
                if (level.equals("0") && feedback.isEmpty() && values.size() == 0) throw new Refused("0003", "差评评价不能为空");
                made.add(new Object[]{r, level, feedback, values});
            }
            JsonArray all = b.table("lsgSigns");
            for (Object[] m : made) {
                JsonObject r = (JsonObject) m[0];
                r.addProperty("stage", "rated");
                r.addProperty("commentId", nextId(all, "commentId", 9500));
                r.addProperty("level", (String) m[1]);
                r.addProperty("feedback", (String) m[2]);
                r.add("dictValues", (JsonArray) m[3]);
                r.addProperty("remarkTime", now());
            }
            return null;
        });
        // lsg/crm/sign/queryReceiveOrderRemarkInfo {commentId (a number); top level userId}: one rating with its tags
        // {vin, carName, orderId, commentId, level, feedback, dictValues}
        b.register(ROUTE + "crm/sign/queryReceiveOrderRemarkInfo", c -> {
            String id = c.get("commentId");
            JsonArray arr = c.array("commentId");
            if (arr != null && arr.size() > 0) id = arr.get(0).getAsString();
            for (JsonObject r : signs(b, c)) {
                if (!"rated".equals(s(r, "stage")) || !str0(id).equals(s(r, "commentId"))) continue;
                JsonObject x = new JsonObject();
                x.addProperty("vin", s(r, "vin"));
                x.addProperty("carName", s(r, "carName"));
                x.addProperty("orderId", num(r, "orderId", 0));
                x.addProperty("commentId", num(r, "commentId", 0));
                x.addProperty("level", s(r, "level"));
                x.addProperty("feedback", s(r, "feedback"));
                x.add("dictValues", r.get("dictValues").deepCopy());
                return x;
            }
            throw new Refused("0002", "评价记录不存在");
        });
    }

    interface Filter {
        boolean test(JsonObject r);
    }

    /** a page of the sign records in view that pass the filter {page: {list, total, isLastPage, pageNum, pageSize}} */
    static JsonObject signPage(CrmBackend b, Call c, String sizeKey, String sortKey, String timeKey, Filter filter) {
        String month = c.get("selectTime", "");
        String sap = c.get("dealerCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : signs(b, c)) {
            if (!filter.test(r)) continue;
            if (!blank(sap) && !sap.equals(s(r, "sapCode"))) continue;
            if (!month.isEmpty() && !str0(s(r, timeKey)).startsWith(month)) continue;
            list.add(r);
        }
        boolean newest = !"0".equals(c.get(sortKey, "1"));
        Comparator<JsonObject> cmp = Comparator.comparing((JsonObject r) -> str0(s(r, timeKey))).thenComparing(r -> num(r, "receiveId", 0));
        list.sort(newest ? cmp.reversed() : cmp);
        int size = pageRows(c, sizeKey, 10);
        int num = pageNum(c);
        JsonArray arr = new JsonArray();
        for (JsonObject r : page(list, num, size)) arr.add(signRow(c, r));
        JsonObject out = new JsonObject();
        out.add("page", pageInfo(arr, list.size(), num, size));
        return out;
    }

    /** one row of the e-sign lists (DaiQianShouBean, ElectSearchLSGBean, PingJiaBean rows) */
    static JsonObject signRow(Call c, JsonObject r) {
        String stage = s(r, "stage");
        boolean signed = "checked".equals(stage) || "rated".equals(stage);
        JsonObject x = new JsonObject();
        x.addProperty("dataType", "arrived".equals(stage) ? 0 : "confirmed".equals(stage) ? 1 : 2);
        for (String k : new String[]{"vin", "carName", "sapName", "driverMobile"}) x.addProperty(k, s(r, k));
        x.addProperty("orderId", num(r, "orderId", 0));
        x.addProperty("receiveId", num(r, "receiveId", 0));
        x.addProperty("isReceive", signed ? 1 : 0);
        x.addProperty("isLose", num(r, "isLose", 0));
        x.addProperty("isDeclare", num(r, "isDeclare", 0));
        x.addProperty("forceSign", 0);
        x.addProperty("aviabledTime", s(r, "arriveTime"));
        x.addProperty("receiveTime", signed ? s(r, "signTime") : null);
        x.addProperty("receiveUser", signed ? s(r, "signUser") : null);
        x.addProperty("isComment", "rated".equals(stage) ? 1 : 0);
        x.addProperty("commentId", num(r, "commentId", 0));
        x.addProperty("level", s(r, "level"));
        x.addProperty("feedback", s(r, "feedback"));
        x.add("dictValues", "rated".equals(stage) ? r.get("dictValues").deepCopy() : new JsonArray());
        x.addProperty("dealerCode", s(r, "dealerCode"));
        x.addProperty("type", "lsg");
        return x;
    }

    /** the sign records named by signIds, each of the dealer and in the given stage (else refused) */
    static List<JsonObject> targets(CrmBackend b, Call c, String stage, String doneMsg) throws Refused {
        if (!canSign(c)) throw new Refused("0006", "您没有签收权限");
        JsonArray ids = c.array("signIds");
        if (ids == null || ids.size() == 0) throw new Refused("0003", "请至少选择一辆车");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject q = e.getAsJsonObject();
            JsonObject r = mySign(b, c, s(q, "receiveId"));
            if (r == null) {
                for (JsonObject x : signs(b, c)) {
                    if (s(x, "vin").equals(s(q, "vin"))) r = x;
                }
            }
            if (r == null) throw new Refused("0002", "未查询到车辆" + str0(s(q, "vin")) + "的到车信息");
            if (!stage.equals(s(r, "stage"))) throw new Refused("0005", "车辆" + s(r, "vin") + doneMsg + "，请刷新后重试");
            if (!out.contains(r)) out.add(r);
        }
        return out;
    }

    static JsonObject mySign(CrmBackend b, Call c, String receiveId) {
        if (blank(receiveId)) return null;
        for (JsonObject r : signs(b, c)) {
            if (receiveId.trim().equals(s(r, "receiveId"))) return r;
        }
        return null;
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
    // Self pickup at the warehouse (自提)
    // =====================================================================================================

    static void registerSelfPickup(CrmBackend b) {
        // lsg/crm/self/getStayApplyList {pageNum, pageRows, status (P to apply, T under review, W to pick up), smCode}:
        // the dealer's self pickup records in that state {list: [{id, vin, orderStatus, warehouseName,
        // warehouseLinkName, warehouseLinkTel, auditStatus, auditRemark, applyEffectiveTime, liftCarName,
        // liftCarIdcard, liftCarTel}], total, isLastPage}
        b.register(ROUTE + "crm/self/getStayApplyList", c -> {
            String status = c.get("status", "P");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : pickups(b, c)) {
                if (status.equals(s(r, "orderStatus"))) list.add(r);
            }
            list = sorted(list, "id", false);
            int num = pageNum(c);
            int size = pageRows(c, "pageRows", 10);
            JsonArray arr = new JsonArray();
            for (JsonObject r : page(list, num, size)) {
                JsonObject x = new JsonObject();
                x.addProperty("id", num(r, "id", 0));
                for (String k : new String[]{"vin", "orderStatus", "warehouseName", "warehouseLinkName", "warehouseLinkTel",
                        "auditRemark", "applyEffectiveTime", "liftCarName", "liftCarIdcard", "liftCarTel"}) {
                    x.addProperty(k, s(r, k));
                }
                x.addProperty("auditStatus", num(r, "auditStatus", 0));
                arr.add(x);
            }
            return pageInfo(arr, list.size(), num, size);
        });
        // lsg/crm/self/getPickupTime {nowTime "Y-M-D"}: the pickup time slots of that day, [{name, value}] ([] for a
        // day already past)
        b.register(ROUTE + "crm/self/getPickupTime", c -> {
            LocalDate day = date(c.get("nowTime"));
            if (day == null) throw new Refused("0003", "日期格式不正确");
            if (day.isBefore(LocalDate.now(StandardEndpoints.ZONE))) return new JsonArray();
            return b.table("lsgPickupSlots").deepCopy();
        });
        // lsg/crm/self/sendMessageSelf {id (the customer id, the token's prefix)}: sends a code to the customer's
        // telephone (SMS stand-in) {codeKey}
        b.register(ROUTE + "crm/self/sendMessageSelf", c -> sendCode(b, c, false));
        // lsg/crm/self/stayApplyOrCancel {status (the records' present state), ids [int], liftCarName, liftCarIdcard,
        // liftCarTel, smsCode, codeKey, applyEffectiveTime}: P: applies for self pickup of the cars (one warehouse)
        // with the pickup person and time, after the SMS code (P -> T, under review); T: cancels the application
        // (T -> P); W: confirms that the cars were picked up, after the SMS code (W -> F)
        b.register(ROUTE + "crm/self/stayApplyOrCancel", c -> {
            if (!"3".equals(s(profile(c), "custType"))) throw new Refused("0006", "您没有自提权限");
            String status = c.get("status", "");
            JsonArray ids = c.array("ids");
            if (ids == null || ids.size() == 0) throw new Refused("0003", "请至少选择一辆车");
            List<JsonObject> recs = new ArrayList<>();
            Set<String> houses = new LinkedHashSet<>();
            for (JsonElement e : ids) {
                JsonObject r = null;
                for (JsonObject x : pickups(b, c)) {
                    if (s(x, "id").equals(e.getAsString())) r = x;
                }
                if (r == null) throw new Refused("0002", "未查询到自提记录" + e.getAsString());
                if (!status.equals(s(r, "orderStatus"))) throw new Refused("0005", "车辆" + s(r, "vin") + "状态已变化，请刷新后重试");
                recs.add(r);
                houses.add(s(r, "warehouseName"));
            }
            String time = now();
            switch (status) {
                case "P": {
                    if (houses.size() > 1) throw new Refused("0003", "请选择同一仓库的车辆");
                    String name = c.get("liftCarName", "").trim();
                    String tel = c.get("liftCarTel", "").trim();
                    String idCard = c.get("liftCarIdcard", "").trim().toUpperCase(Locale.ROOT);
                    String slot = c.get("applyEffectiveTime", "").trim();
                    if (name.isEmpty()) throw new Refused("0003", "请输入提车人姓名");
                    if (!tel.matches("1\\d{10}")) throw new Refused("0003", "请输入正确的手机号");
                    if (!idCard.matches("\\d{17}[0-9X]")) throw new Refused("0003", "请输入正确的身份证号");
                    if (slot.isEmpty()) throw new Refused("0003", "请选择提车时间段");
                    b.checkSms(telephone(c), c.get("smsCode"), c.get("codeKey"));
                    for (JsonObject r : recs) {
                        r.addProperty("orderStatus", "T");
                        r.addProperty("auditStatus", 0);
                        r.addProperty("auditRemark", "");
                        r.addProperty("liftCarName", name);
                        r.addProperty("liftCarTel", tel);
                        r.addProperty("liftCarIdcard", idCard);
                        r.addProperty("applyEffectiveTime", slot);
                        r.addProperty("applyTime", time);
                    }
                    return null;
                }
                case "T":
                    for (JsonObject r : recs) {
                        r.addProperty("orderStatus", "P");
                        r.addProperty("auditStatus", 0);
                        r.addProperty("auditRemark", "");
                        for (String k : new String[]{"liftCarName", "liftCarTel", "liftCarIdcard", "applyEffectiveTime"}) r.addProperty(k, "");
                        r.add("applyTime", JsonNull.INSTANCE);
                    }
                    return null;
                case "W":
                    b.checkSms(telephone(c), c.get("smsCode"), c.get("codeKey"));
                    for (JsonObject r : recs) {
                        r.addProperty("orderStatus", "F");
                        r.addProperty("liftTime", time);
                    }
                    return null;
                default:
                    throw new Refused("0003", "参数错误：status");
            }
        });
        // lsg/crm/self/updateCarLift {id, liftCarName, liftCarIdcard, liftCarTel, smsCode, codeKey}: changes the pickup
        // person of an application under review or approved, after the SMS code
        b.register(ROUTE + "crm/self/updateCarLift", c -> {
            JsonObject r = null;
            for (JsonObject x : pickups(b, c)) {
                if (s(x, "id").equals(c.get("id"))) r = x;
            }
            if (r == null) throw new Refused("0002", "未查询到自提记录");
            if (!"T".equals(s(r, "orderStatus")) && !"W".equals(s(r, "orderStatus"))) throw new Refused("0005", "该记录不能修改提车人");
            String name = c.get("liftCarName", "").trim();
            String tel = c.get("liftCarTel", "").trim();
            String idCard = c.get("liftCarIdcard", "").trim().toUpperCase(Locale.ROOT);
            if (name.isEmpty()) throw new Refused("0003", "请输入提车人姓名");
            if (!tel.matches("1\\d{10}")) throw new Refused("0003", "请输入正确的手机号");
            if (!idCard.matches("\\d{17}[0-9X]")) throw new Refused("0003", "请输入正确的身份证号");
            b.checkSms(telephone(c), c.get("smsCode"), c.get("codeKey"));
            r.addProperty("liftCarName", name);
            r.addProperty("liftCarTel", tel);
            r.addProperty("liftCarIdcard", idCard);
            return null;
        });
    }

    static boolean sameNumber(String a, String b) {
        try {
            return Double.parseDouble(a.trim()) == Double.parseDouble(b.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    static LocalDate date(String ymd) {
        if (blank(ymd)) return null;
        String[] p = ymd.trim().split("-");
        if (p.length != 3) return null;
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (NumberFormatException | java.time.DateTimeException e) {
            return null;
        }
    }

    // =====================================================================================================
    // helpers
    // =====================================================================================================

    /** a common path: answered here for LSG customers, handed to the endpoint already there for the others */
    static void common(CrmBackend b, String path, Endpoint mine) {
        Endpoint before = b.endpoints.get(path);
        boolean wasOpen = b.open.contains(path);
        Endpoint chained = c -> (before == null || lsg(c)) ? mine.handle(c) : before.handle(c);
        if (wasOpen) {
            b.registerOpen(path, chained);
        } else {
            b.register(path, chained);
        }
    }

    static boolean lsg(Call c) {
        return c.customer != null && "lsg".equals(s(profile(c), "dimCodeRoute"));
    }

    static boolean canSign(Call c) {
        return "3".equals(s(profile(c), "custType")) && "1".equals(s(profile(c), "canReceive"));
    }

    /** true when the customer sees only one dealer's rows (a dealer), false for the line's staff */
    static String dealerScope(Call c) {
        return "3".equals(s(profile(c), "custType")) ? str0(s(profile(c), "dealerCode")) : null;
    }

    static List<JsonObject> inScope(CrmBackend b, String table, Call c) {
        String dealer = dealerScope(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(b.table(table))) {
            if (dealer == null || dealer.equals(s(o, "dealerCode"))) out.add(o);
        }
        return out;
    }

    static List<JsonObject> orders(CrmBackend b, Call c) {
        return inScope(b, "lsgOrders", c);
    }

    static List<JsonObject> signs(CrmBackend b, Call c) {
        return inScope(b, "lsgSigns", c);
    }

    static List<JsonObject> pickups(CrmBackend b, Call c) {
        return inScope(b, "lsgSelfPickups", c);
    }

    static JsonObject orderByVin(CrmBackend b, Call c, String vin) {
        if (blank(vin)) return null;
        for (JsonObject o : orders(b, c)) {
            if (vin.trim().equalsIgnoreCase(s(o, "vin"))) return o;
        }
        return null;
    }

    static JsonObject signOf(CrmBackend b, JsonObject o) {
        return b.find("lsgSigns", "orderId", s(o, "orderId"));
    }

    static JsonObject subscription(CrmBackend b, Call c, JsonObject o) {
        for (JsonObject sub : mine(b, "subscriptions", c)) {
            if (s(o, "vin").equals(s(sub, "vin"))) return sub;
        }
        return null;
    }

    /** sends an SMS code to the logged-in customer's telephone; {codeKey} (with linkTel when asked) */
    static JsonObject sendCode(CrmBackend b, Call c, boolean withTel) throws Refused {
        String id = c.get("id");
        if (!blank(id) && !id.equals(cid(c))) throw new Refused("0002", "用户信息不匹配");
        String tel = telephone(c);
        if (blank(tel)) throw new Refused("0004", "未绑定手机号，无法发送验证码");
        JsonObject out = new JsonObject();
        out.addProperty("codeKey", b.sendSms(tel));
        if (withTel) out.addProperty("linkTel", tel);
        return out;
    }
}
