/*
 * Backend replacement (see CrmBackend): the SMIL line (export orders of SAIC international; route "smil", customer 1005).
 * Export orders by stage (W waiting for shipment in the port yard, D shipped / at sea, F arrived and handed over),
 * subscriptions, VIN search, the shipping track of a car (vessel and voyage), the car's position for the map page,
 * the logistics overview of the trace page, the home banner and the messages.
 *
 * Tables: "smilOrders" (one per export order: id (orderSmilId), vin, brand/cate/model, source yard and city,
 * destination port and country, vessel, voyage, status W/D/F, createTime, currentLocation, longitude, latitude, eta,
 * shipments [{time, shipmentStatus, address}] oldest first); the shared "subscriptions" (rows with orderSmilId),
 * "messages" (rows with templateCode and templateTitle) and "banners" (route "smil") tables. Rows are linked to the
 * customer by customerId.
 *
 * The SMIL screens follow the app language, which the app sends as Accept-Language: refusals are answered in English
 * for "en-us".
 */
package crmbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import crmbackend.CrmBackend.Call;
import crmbackend.CrmBackend.Refused;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SmilEndpoints {

    static final String ROUTE = "smil/";

    static void register(CrmBackend b) {

        // ---------------- orders ----------------

        // crm/crmOrder/getOrderInfoByApp {pageNum, pageRows, sort ("1" newest first, "0" oldest first), status
        // (W|D|F)} or {vin, pageNum, pageRows} (search: the orders of that VIN, any stage): [order row]
        b.register(ROUTE + "crm/crmOrder/getOrderInfoByApp", c -> rows(b, c, orders(b, c, false)));

        // crm/orderSubscribe/getSubscribeList {pageNum, pageRows, sort, status}: the subscribed orders of that stage
        b.register(ROUTE + "crm/orderSubscribe/getSubscribeList", c -> rows(b, c, orders(b, c, true)));

        // crm/orderSubscribe/updateSubscribe {isSubscribed "1"|"0", vin, subscribeId, orderSmilId}: subscribes to an
        // order (repData = the new subscribeId) or drops the subscription; the lists then show it
        b.register(ROUTE + "crm/orderSubscribe/updateSubscribe", c -> {
            String flag = c.get("isSubscribed");
            if (!"1".equals(flag) && !"0".equals(flag)) throw refused(c, "0003", "参数错误：isSubscribed", "Invalid isSubscribed");
            JsonArray subs = b.table("subscriptions");
            JsonObject o = order(b, c, c.get("orderSmilId"));
            if ("1".equals(flag)) {
                if (o == null || (c.get("vin") != null && !c.get("vin").equalsIgnoreCase(s(o, "vin")))) {
                    throw refused(c, "0002", "未查询到该订单，无法订阅", "Order not found, cannot subscribe");
                }
                if ("F".equals(s(o, "status"))) throw refused(c, "0005", "该订单已完成，无需订阅", "The order is completed");
                JsonObject sub = subscription(b, c, o);
                if (sub == null) {
                    sub = new JsonObject();
                    sub.addProperty("subscribeId", String.valueOf(StandardEndpoints.nextId(subs, "subscribeId", 320000)));
                    sub.addProperty("customerId", StandardEndpoints.cid(c));
                    sub.addProperty("vin", s(o, "vin"));
                    sub.addProperty("orderSmilId", o.get("id").getAsInt());
                    sub.addProperty("createTime", StandardEndpoints.now());
                    subs.add(sub);
                }
                return new JsonPrimitive(s(sub, "subscribeId"));
            }
            String id = c.get("subscribeId");
            for (Iterator<JsonElement> it = subs.iterator(); it.hasNext(); ) {
                JsonObject sub = it.next().getAsJsonObject();
                if (!StandardEndpoints.cid(c).equals(s(sub, "customerId")) || s(sub, "orderSmilId") == null) continue;
                boolean hit = !StandardEndpoints.blank(id) ? id.equals(s(sub, "subscribeId"))
                        : o != null && s(o, "id").equals(s(sub, "orderSmilId"));
                if (hit) {
                    it.remove();
                    return null;
                }
            }
            throw refused(c, "0002", "未找到订阅记录", "Subscription not found");
        });

        // crm/crmOrder/getOrderListByRetailerCode {vin (at least 6 characters, part of a VIN), pageNum, pageRows}:
        // the VINs of the customer's orders that hold it, newest first {list: [{vin, cateName, modelName}], total,
        // pageNum, isLastPage}
        b.register(ROUTE + "crm/crmOrder/getOrderListByRetailerCode", c -> {
            String part = c.get("vin", "").trim().toUpperCase(Locale.ROOT);
            if (part.length() < 6) throw refused(c, "0003", "请输入至少6位VIN码", "Enter at least 6 characters of the VIN");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : StandardEndpoints.sorted(mine(b, c), "createTime", true)) {
                if (s(o, "vin").contains(part)) hits.add(o);
            }
            int num = StandardEndpoints.pageNum(c), rows = StandardEndpoints.pageRows(c, "pageRows", 20);
            JsonArray list = new JsonArray();
            for (JsonObject o : StandardEndpoints.page(hits, num, rows)) {
                JsonObject r = new JsonObject();
                r.addProperty("vin", s(o, "vin"));
                r.addProperty("cateName", s(o, "cateName"));
                r.addProperty("modelName", s(o, "modelName"));
                list.add(r);
            }
            return StandardEndpoints.pageInfo(list, hits.size(), num, rows);
        });

        // crm/crmOrder/getShipmentList {vin, vessel, voyage}: the car's shipping track, newest node first {vin,
        // cateName, modelName, ..., currentLocation, vessel, voyage, shipmentInfoList: [{address, shipmentStatus,
        // time}]}; a vessel or voyage other than the order's is refused
        b.register(ROUTE + "crm/crmOrder/getShipmentList", c -> {
            JsonObject o = byVin(b, c, c.get("vin"));
            if (o == null) throw refused(c, "0002", "未查询到该车辆的运输信息", "No shipping information for this VIN");
            String vessel = c.get("vessel"), voyage = c.get("voyage");
            if ((!StandardEndpoints.blank(vessel) && !vessel.equalsIgnoreCase(s(o, "vessel")))
                    || (!StandardEndpoints.blank(voyage) && !voyage.equalsIgnoreCase(s(o, "voyage")))) {
                throw refused(c, "0002", "未查询到该船次的运输信息", "No shipping information for this voyage");
            }
            JsonObject r = row(b, c, o);
            r.add("shipmentInfoList", track(o));
            return r;
        });

        // crm/crmOrder/getCarLocation {vin, vessel, voyage} (called by the page "map" that LocationMapActivtiySMIL
        // opens): where the car or its vessel is now {vin, cateName, orderStatus, currentLocation, longitude,
        // latitude, time, from, to, otdType, otdTime, track}
        b.register(ROUTE + "crm/crmOrder/getCarLocation", c -> {
            JsonObject o = byVin(b, c, c.get("vin"));
            if (o == null) throw refused(c, "0002", "未查询到该车辆的位置信息", "No position for this VIN");
            JsonObject r = new JsonObject();
            r.addProperty("vin", s(o, "vin"));
            r.addProperty("cateName", s(o, "cateName") + " " + s(o, "modelName"));
            r.addProperty("orderStatus", stageName(s(o, "status")));
            r.addProperty("currentLocation", s(o, "currentLocation"));
            r.add("longitude", o.get("longitude"));
            r.add("latitude", o.get("latitude"));
            JsonArray ships = o.getAsJsonArray("shipments");
            r.addProperty("time", s(ships.get(ships.size() - 1).getAsJsonObject(), "time"));
            r.addProperty("from", s(o, "srcWhName"));
            r.addProperty("to", s(o, "destinationPortName") + "（" + s(o, "destinationCountryName") + "）");
            boolean sailing = !"F".equals(s(o, "status")) && !StandardEndpoints.blank(s(o, "eta"));
            r.addProperty("otdType", sailing ? "预计到港时间：" : "");
            r.addProperty("otdTime", sailing ? s(o, "eta") : "");
            JsonArray t = new JsonArray();
            for (JsonElement e : track(o)) {
                JsonObject n = e.getAsJsonObject();
                n.addProperty("province", "");
                n.addProperty("city", "");
                n.addProperty("unfinished", false);
                t.add(n);
            }
            r.add("track", t);
            return r;
        });

        // crm/crmOrder/getLogisticsOverview {} (called by the trace page "logisticsOverview"): the customer's export
        // orders at a glance {total, waiting, shipped, finished, subscribed, voyages: [{vessel, voyage, count,
        // currentLocation, eta, destination}], countries: [{country, count}]}
        b.register(ROUTE + "crm/crmOrder/getLogisticsOverview", c -> {
            List<JsonObject> all = mine(b, c);
            int[] n = new int[3];
            Map<String, JsonObject> voyages = new LinkedHashMap<>();
            Map<String, Integer> countries = new LinkedHashMap<>();
            int subscribed = 0;
            for (JsonObject o : StandardEndpoints.sorted(all, "createTime", true)) {
                String st = s(o, "status");
                n["W".equals(st) ? 0 : "D".equals(st) ? 1 : 2]++;
                if (subscription(b, c, o) != null) subscribed++;
                countries.merge(s(o, "destinationCountryName"), 1, Integer::sum);
                if ("D".equals(st)) {
                    String key = s(o, "vessel") + " " + s(o, "voyage");
                    JsonObject v = voyages.get(key);
                    if (v == null) {
                        v = new JsonObject();
                        v.addProperty("vessel", s(o, "vessel"));
                        v.addProperty("voyage", s(o, "voyage"));
                        v.addProperty("count", 0);
                        v.addProperty("currentLocation", s(o, "currentLocation"));
                        v.addProperty("eta", s(o, "eta"));
                        v.addProperty("destination", s(o, "destinationPortName") + "（" + s(o, "destinationCountryName") + "）");
                        voyages.put(key, v);
                    }
                    v.addProperty("count", v.get("count").getAsInt() + 1);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("total", all.size());
            r.addProperty("waiting", n[0]);
            r.addProperty("shipped", n[1]);
            r.addProperty("finished", n[2]);
            r.addProperty("subscribed", subscribed);
            JsonArray vs = new JsonArray();
            for (JsonObject v : voyages.values()) vs.add(v);
            r.add("voyages", vs);
            JsonArray cs = new JsonArray();
            for (Map.Entry<String, Integer> e : countries.entrySet()) {
                JsonObject x = new JsonObject();
                x.addProperty("country", e.getKey());
                x.addProperty("count", e.getValue());
                cs.add(x);
            }
            r.add("countries", cs);
            return r;
        });

        // ---------------- home ----------------

        // crm/appimages/findTrendsImagesUrl {}: the banner images of the line, [{imagesUrl, skipUrl, isLand}]
        b.register(ROUTE + "crm/appimages/findTrendsImagesUrl", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : StandardEndpoints.sorted(StandardEndpoints.forRoute(b.table("banners"), c), "sort", false)) {
                JsonObject r = new JsonObject();
                r.addProperty("imagesUrl", StandardEndpoints.abs(c, s(o, "imagesUrl")));
                r.addProperty("skipUrl", StandardEndpoints.abs(c, s(o, "skipUrl")));
                r.addProperty("isLand", s(o, "isLand"));
                out.add(r);
            }
            return out;
        });

        // ---------------- messages ----------------

        // crm/message/getUnreadMessageCount {}: the number of unread messages, as a string
        b.register(ROUTE + "crm/message/getUnreadMessageCount", c -> {
            int n = 0;
            for (JsonObject m : StandardEndpoints.mine(b, "messages", c)) {
                if (!"1".equals(s(m, "isRead"))) n++;
            }
            return new JsonPrimitive(String.valueOf(n));
        });

        // crm/message/getMessageList {pageNum, pageRows}: the customer's messages, newest first, [{msgId, type ("1"
        // subscribed cars, "3" notices: templateCode COMM_NOTICE / COMM_REMIND, "4" to-dos), templateCode,
        // templateTitle, isRead, content, time}]
        b.register(ROUTE + "crm/message/getMessageList", c -> {
            List<JsonObject> list = StandardEndpoints.sorted(StandardEndpoints.mine(b, "messages", c), "time", true);
            JsonArray out = new JsonArray();
            int num = StandardEndpoints.pageNum(c), rows = StandardEndpoints.pageRows(c, "pageRows", 10);
            for (JsonObject m : StandardEndpoints.page(list, num, rows)) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"msgId", "type", "templateCode", "templateTitle", "isRead", "content", "time"}) {
                    r.addProperty(k, s(m, k));
                }
                out.add(r);
            }
            return out;
        });

        // crm/message/updateStatus {msgId, type}: marks the message read (the unread count drops)
        b.register(ROUTE + "crm/message/updateStatus", c -> {
            for (JsonObject m : StandardEndpoints.mine(b, "messages", c)) {
                if (s(m, "msgId").equals(c.get("msgId"))) {
                    m.addProperty("isRead", "1");
                    return null;
                }
            }
            throw refused(c, "0002", "消息不存在", "Message not found");
        });
    }

    // ---------------- helpers ----------------

    static Refused refused(Call c, String code, String zh, String en) {
        boolean english = c.language != null && c.language.toLowerCase(Locale.ROOT).startsWith("en");
        return new Refused(code, english ? en : zh);
    }

    /** the customer's export orders */
    static List<JsonObject> mine(CrmBackend b, Call c) {
        return StandardEndpoints.mine(b, "smilOrders", c);
    }

    static JsonObject order(CrmBackend b, Call c, String id) {
        if (id == null) return null;
        for (JsonObject o : mine(b, c)) {
            if (id.equals(s(o, "id"))) return o;
        }
        return null;
    }

    static JsonObject byVin(CrmBackend b, Call c, String vin) {
        if (StandardEndpoints.blank(vin)) return null;
        for (JsonObject o : mine(b, c)) {
            if (vin.trim().equalsIgnoreCase(s(o, "vin"))) return o;
        }
        return null;
    }

    static JsonObject subscription(CrmBackend b, Call c, JsonObject o) {
        for (JsonObject sub : StandardEndpoints.mine(b, "subscriptions", c)) {
            if (s(o, "id").equals(s(sub, "orderSmilId"))) return sub;
        }
        return null;
    }

    /** the orders a list asks for: by stage (or by VIN), optionally only the subscribed ones, sorted by creation */
    static List<JsonObject> orders(CrmBackend b, Call c, boolean subscribedOnly) throws Refused {
        String status = c.get("status");
        String vin = c.get("vin");
        if (!StandardEndpoints.blank(status) && !status.matches("[WDF]")) {
            throw refused(c, "0003", "订单状态参数错误", "Invalid order status");
        }
        if (StandardEndpoints.blank(status) && StandardEndpoints.blank(vin)) {
            throw refused(c, "0003", "请选择订单状态或输入VIN码", "Choose an order status or enter a VIN");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(b, c)) {
            if (!StandardEndpoints.blank(status) && !status.equals(s(o, "status"))) continue;
            if (!StandardEndpoints.blank(vin) && !vin.trim().equalsIgnoreCase(s(o, "vin"))) continue;
            if (subscribedOnly && subscription(b, c, o) == null) continue;
            out.add(o);
        }
        return StandardEndpoints.sorted(out, "createTime", !"0".equals(c.get("sort")));
    }

    static JsonArray rows(CrmBackend b, Call c, List<JsonObject> orders) {
        JsonArray out = new JsonArray();
        int num = StandardEndpoints.pageNum(c), rows = StandardEndpoints.pageRows(c, "pageRows", 10);
        for (JsonObject o : StandardEndpoints.page(orders, num, rows)) out.add(row(b, c, o));
        return out;
    }

    /** an order as the lists, the search and the track show it */
    static JsonObject row(CrmBackend b, Call c, JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("id").getAsInt());
        r.addProperty("orderStatus", s(o, "status"));
        for (String k : new String[]{"vin", "brandName", "cateName", "modelName", "srcWhName", "srcCityName",
                "destinationPortName", "destinationCountryName", "currentLocation", "vessel", "voyage"}) {
            r.addProperty(k, s(o, k));
        }
        JsonObject sub = subscription(b, c, o);
        r.addProperty("isSubscribed", sub == null ? "0" : "1");
        r.addProperty("subscribeId", sub == null ? "" : s(sub, "subscribeId"));
        return r;
    }

    /** the shipment nodes, newest first */
    static JsonArray track(JsonObject o) {
        JsonArray ships = o.getAsJsonArray("shipments");
        JsonArray out = new JsonArray();
        for (int i = ships.size() - 1; i >= 0; i--) {
            JsonObject n = ships.get(i).getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("address", s(n, "address"));
            r.addProperty("shipmentStatus", s(n, "shipmentStatus"));
            r.addProperty("time", s(n, "time"));
            out.add(r);
        }
        return out;
    }

    static String stageName(String status) {
        return "W".equals(status) ? "待发运" : "D".equals(status) ? "已发运" : "已完成";
    }

    static String s(JsonObject o, String key) {
        return CrmBackend.str(o, key);
    }
}
