/*
 * Backend replacement (see CrmBackend): the YW business line (route "yw", customer 1006, 13800000006). Its own paths
 * and shapes, registered under "yw/<path>" (the server tries the full path first): home and subscriptions (latest
 * orders), orders by status (0 waiting to ship, 1 in transit, 2 arrived waiting to be signed, 3 signed), VIN search,
 * the logistics detail, the pending/signed sign orders, signing with an SMS code, damage records, the sign permission
 * status, messages with their templates and the evaluation lists.
 *
 * Tables: the standard line's "orders" (status 0/1/2 with shipment nodes), "signOrders" (made when a car arrives),
 * "subscriptions", "damages" (+ "damageParts"), "remarks", "messages" (with templateCode / templateTitle) and
 * "banners" (route "yw"), rows linked to the customer by customerId. Paths whose standard answer already fits the YW
 * beans (updateSubscribe, carDeclare, sendSMSCode, getIsAccept, agreeProtocol, displayLoseName, orderRemark/remark,
 * dict/listByCode, message/updateStatus, getUnreadMessageCount, findTrendsImagesUrl) are answered by
 * StandardEndpoints; complaints, service outlets, the avatar and online service by MineEndpoints.
 */
package crmbackend;

import static crmbackend.StandardEndpoints.abs;
import static crmbackend.StandardEndpoints.blank;
import static crmbackend.StandardEndpoints.canSign;
import static crmbackend.StandardEndpoints.cid;
import static crmbackend.StandardEndpoints.detail;
import static crmbackend.StandardEndpoints.dimType;
import static crmbackend.StandardEndpoints.mine;
import static crmbackend.StandardEndpoints.now;
import static crmbackend.StandardEndpoints.num;
import static crmbackend.StandardEndpoints.orderComparator;
import static crmbackend.StandardEndpoints.orderRow;
import static crmbackend.StandardEndpoints.page;
import static crmbackend.StandardEndpoints.pageInfo;
import static crmbackend.StandardEndpoints.pageNum;
import static crmbackend.StandardEndpoints.pageRows;
import static crmbackend.StandardEndpoints.person;
import static crmbackend.StandardEndpoints.profile;
import static crmbackend.StandardEndpoints.receiveOf;
import static crmbackend.StandardEndpoints.remarkOf;
import static crmbackend.StandardEndpoints.s;
import static crmbackend.StandardEndpoints.signTargets;
import static crmbackend.StandardEndpoints.sorted;
import static crmbackend.StandardEndpoints.str0;
import static crmbackend.StandardEndpoints.strings;
import static crmbackend.StandardEndpoints.subscription;
import static crmbackend.StandardEndpoints.telephone;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import crmbackend.CrmBackend.Call;
import crmbackend.CrmBackend.Endpoint;
import crmbackend.CrmBackend.Refused;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class YwEndpoints {

    static final String ROUTE = "yw/";

    static void register(CrmBackend b) {
        // crm/crmOrder/getLatestOrderInfo {pageNum, pageRows, sort (1 newest first, 0 oldest first), isSubscribed
        // ("1": only subscribed orders)}: a page of the customer's orders of every state (HomeOrderBeanYW rows with
        // orderStatusCode 0..3)
        b.register(ROUTE + "crm/crmOrder/getLatestOrderInfo", c -> {
            boolean onlySubscribed = "1".equals(c.get("isSubscribed"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(b, "orders", c)) {
                if (!onlySubscribed || subscription(b, c, o) != null) list.add(o);
            }
            list.sort(orderComparator(!"0".equals(c.get("sort", "1"))));
            JsonArray out = new JsonArray();
            for (JsonObject o : page(list, pageNum(c), pageRows(c, "pageRows", 10))) {
                JsonObject r = row(b, c, o);
                r.addProperty("simplifyId", s(o, "simplifyId"));
                out.add(r);
            }
            return out;
        });
        // crm/crmOrder/getOrderInfoByApp {pageNum, pageRows, sort, status ("0" waiting to ship, "1" in transit, not
        // yet arrived)}: a page of those orders (DaiFayunBeanYW rows)
        b.register(ROUTE + "crm/crmOrder/getOrderInfoByApp", c -> {
            String status = c.get("status", "0");
            if (!status.equals("0") && !status.equals("1")) throw new Refused("0003", "参数错误：status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(b, "orders", c)) {
                if (statusCode(b, o) == Integer.parseInt(status)) list.add(o);
            }
            list.sort(orderComparator(!"0".equals(c.get("sort", "1"))));
            JsonArray out = new JsonArray();
            for (JsonObject o : page(list, pageNum(c), pageRows(c, "pageRows", 10))) out.add(row(b, c, o));
            return out;
        });
        // crm/crmOrder/getOrderInfoByAppVin {vin (a VIN or part of one), pageNum, pageRows}: the customer's orders of
        // every state whose VIN holds the text, newest first (MyOrderSearchBeanYW rows: the order row plus the sign
        // order's isDeclare, isLose, receiveId, receiveTime, receiveUser, driverMobile and the plate as cateNumber)
        b.register(ROUTE + "crm/crmOrder/getOrderInfoByAppVin", c -> {
            String vin = c.get("vin", "").trim().toUpperCase(Locale.ROOT);
            if (vin.isEmpty()) throw new Refused("0003", "VIN码不能为空");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(b, "orders", c)) {
                if (s(o, "vin").toUpperCase(Locale.ROOT).contains(vin)) list.add(o);
            }
            list.sort(orderComparator(true));
            JsonArray out = new JsonArray();
            for (JsonObject o : page(list, pageNum(c), pageRows(c, "pageRows", 10))) {
                JsonObject r = row(b, c, o);
                JsonObject rec = receiveOf(b, o);
                r.addProperty("cateNumber", rec == null ? "" : str0(s(rec, "carName")));
                r.addProperty("isDeclare", rec == null ? 0 : num(rec, "isDeclare", 0));
                r.addProperty("isLose", rec == null ? 0 : num(rec, "isLose", 0));
                r.addProperty("receiveId", rec == null ? 0 : num(rec, "receiveId", 0));
                r.addProperty("receiveTime", rec == null ? null : s(rec, "receiveTime"));
                r.addProperty("receiveUser", rec == null ? null : s(rec, "receiveUser"));
                r.addProperty("driverName", s(o, "driverName"));
                r.addProperty("driverMobile", rec == null ? s(o, "driverMobile") : s(rec, "driverMobile"));
                out.add(r);
            }
            return out;
        });
        // crm/crmOrder/getShipmentList {vin, orderId, operateFrom}: the logistics detail of one order (WuLiuDetailBeanYW:
        // the standard detail plus simplifyId); the order is found by orderId, else by VIN
        b.register(ROUTE + "crm/crmOrder/getShipmentList", c -> {
            JsonObject o = StandardEndpoints.order(b, c, c.get("orderId"));
            if (o == null) o = StandardEndpoints.orderByVin(b, c, c.get("vin"), null);
            if (o == null) throw new Refused("0002", "未查询到该车辆的物流信息");
            JsonObject r = detail(b, c, o);
            r.addProperty("simplifyId", num(o, "simplifyId", 0));
            return r;
        });
        // crm/signOrder/getPendingOrder {pageNum, pageSize, sort (1 newest first), isReceive ("0" waiting, "1"
        // signed), isLose ("1" only damaged, "-1" all)}: {list: [{carName, vin, orderId, receiveId, simplifyId,
        // isLose, isDeclare, isReceive, driverMobile, receiveTime, receiveUser}], total, isLastPage}
        b.register(ROUTE + "crm/signOrder/getPendingOrder", c -> {
            String isReceive = c.get("isReceive", "0");
            if (!isReceive.equals("0") && !isReceive.equals("1")) throw new Refused("0003", "参数错误：isReceive");
            boolean signed = isReceive.equals("1");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : mine(b, "signOrders", c)) {
                if (num(r, "isReceive", 0) != Integer.parseInt(isReceive)) continue;
                if ("1".equals(c.get("isLose")) && num(r, "isLose", 0) != 1) continue;
                list.add(r);
            }
            Comparator<JsonObject> cmp = Comparator.comparing((JsonObject r) -> str0(s(r, signed ? "receiveTime" : "arriveTime")))
                    .thenComparing(r -> num(r, "receiveId", 0));
            list.sort("0".equals(c.get("sort", "1")) ? cmp : cmp.reversed());
            int rows = pageRows(c, "pageSize", 10);
            int num = pageNum(c);
            JsonArray arr = new JsonArray();
            for (JsonObject r : page(list, num, rows)) {
                JsonObject o = b.find("orders", "orderId", s(r, "orderId"));
                JsonObject x = new JsonObject();
                x.addProperty("carName", str0(s(r, "carName")));
                x.addProperty("vin", s(r, "vin"));
                x.addProperty("orderId", num(r, "orderId", 0));
                x.addProperty("receiveId", num(r, "receiveId", 0));
                x.addProperty("simplifyId", o == null ? 0 : num(o, "simplifyId", 0));
                x.addProperty("isLose", num(r, "isLose", 0));
                x.addProperty("isDeclare", num(r, "isDeclare", 0));
                x.addProperty("isReceive", num(r, "isReceive", 0));
                x.addProperty("driverMobile", s(r, "driverMobile"));
                x.addProperty("receiveTime", s(r, "receiveTime"));
                x.addProperty("receiveUser", s(r, "receiveUser"));
                arr.add(x);
            }
            return pageInfo(arr, list.size(), num, rows);
        });
        // crm/signOrder/updateSignOrder {signIds: [{isLose, orderId, receiveId, vin, simplifyId}], smsCode, codeKey,
        // orderLongitude, orderLatitude}: checks the SMS code sent by crm/sign/sendSMSCode, then signs every car
        // (isReceive=1, signer, time, coordinates; the order becomes signed and can be evaluated)
        b.register(ROUTE + "crm/signOrder/updateSignOrder", c -> {
            if (!canSign(c)) throw new Refused("0006", "您没有签收权限");
            List<JsonObject> recs = signTargets(b, c);
            b.checkSms(telephone(c), c.get("smsCode"), c.get("codeKey"));
            String time = now();
            String signer = person(c);
            for (JsonObject r : recs) {
                r.addProperty("isReceive", 1);
                r.addProperty("receiveTime", time);
                r.addProperty("receiveUser", signer);
                r.addProperty("signLongitude", c.get("orderLongitude", ""));
                r.addProperty("signLatitude", c.get("orderLatitude", ""));
                r.addProperty("signFrom", "2");
                JsonObject o = b.find("orders", "orderId", s(r, "orderId"));
                if (o == null) continue;
                o.addProperty("status", "2");
                o.addProperty("finishTime", time);
                o.addProperty("otdType", "签收时间：");
                JsonObject node = new JsonObject();
                node.addProperty("time", time);
                node.addProperty("shipmentStatus", "已签收（签收人：" + signer + "）");
                node.addProperty("province", s(o, "orderDestPName"));
                node.addProperty("city", s(o, "orderDestCName"));
                node.addProperty("address", s(o, "orderDestAddress"));
                node.addProperty("srcWhCode", "");
                o.getAsJsonArray("shipments").add(node);
            }
            return null;
        });
        // crm/signOrder/queryVehicleLose {receiveid, orderId, vin, simplifyId}: the damage registered on a car,
        // [{id, vin, loadBalanceCorpName, collectTime, reason, imgUrl: [{url}], massLossReturnVo: {parentId,
        // parentName, childId, childName}}] ([] when nothing is registered)
        b.register(ROUTE + "crm/signOrder/queryVehicleLose", c -> {
            JsonObject r = receive(b, c);
            JsonArray out = new JsonArray();
            if (r == null) return out;
            boolean signed = num(r, "isReceive", 0) == 1;
            for (JsonObject d : sorted(StandardEndpoints.rows(b.table("damages")), "id", false)) {
                if (!s(r, "receiveId").equals(s(d, "receiveId"))) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", s(d, "id"));
                x.addProperty("vin", s(r, "vin"));
                x.addProperty("loadBalanceCorpName", "安吉汽车物流股份有限公司");
                x.addProperty("collectTime", signed ? s(r, "receiveTime") : s(r, "arriveTime"));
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
                out.add(x);
            }
            return out;
        });
        // crm/signOrder/editVehicleLose {vehicleRegister: [{id, receiveId, orderId, simplifyId, vin, reason,
        // loseImgUrl, losePositionId (the part), parentId (its area)}]}: replaces the damage registered on each car
        // named (cars waiting to be signed only) and marks it damaged (isLose=1)
        b.register(ROUTE + "crm/signOrder/editVehicleLose", c -> {
            JsonArray items = c.array("vehicleRegister");
            if (items == null || items.size() == 0) throw new Refused("0003", "请填写质损信息");
            Map<String, List<JsonObject>> byReceive = new LinkedHashMap<>();
            for (JsonElement e : items) {
                JsonObject q = e.getAsJsonObject();
                JsonObject r = StandardEndpoints.myReceive(b, c, s(q, "receiveId"));
                if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆" + s(r, "vin") + "已签收，不能登记质损");
                JsonObject[] part = StandardEndpoints.part(b, s(q, "parentId"), s(q, "losePositionId"));
                if (part == null) throw new Refused("0003", "请完善质损部位");
                String reason = str0(s(q, "reason")).trim();
                if (reason.isEmpty()) throw new Refused("0003", "请输入质损描述");
                if (reason.length() > 100) throw new Refused("0003", "质损描述不能超过100字");
                String img = str0(s(q, "loseImgUrl")).trim();
                if (img.isEmpty()) throw new Refused("0003", "请上传质损图片");
                JsonObject d = new JsonObject();
                d.addProperty("receiveId", num(r, "receiveId", 0));
                d.addProperty("parentId", num(part[0], "value", 0));
                d.addProperty("parentName", s(part[0], "label"));
                d.addProperty("childId", num(part[1], "value", 0));
                d.addProperty("childName", s(part[1], "label"));
                d.addProperty("reason", reason);
                JsonArray imgs = new JsonArray();
                imgs.add(img);
                d.add("imgUrls", imgs);
                d.addProperty("createTime", now());
                byReceive.computeIfAbsent(s(r, "receiveId"), k -> new ArrayList<>()).add(d);
            }
            JsonArray damages = b.table("damages");
            for (Map.Entry<String, List<JsonObject>> en : byReceive.entrySet()) {
                StandardEndpoints.removeDamages(b, en.getKey());
                for (JsonObject d : en.getValue()) {
                    d.addProperty("id", StandardEndpoints.nextId(damages, "id", 0));
                    damages.add(d);
                }
                b.find("signOrders", "receiveId", en.getKey()).addProperty("isLose", 1);
            }
            return null;
        });
        // crm/customer/selectCustomerCanReceive {}: the sign permission status as a plain string: "0" not opened,
        // "1" opened, "2" being reviewed, "3" refused
        b.register(ROUTE + "crm/customer/selectCustomerCanReceive", c -> new JsonPrimitive(str0(s(profile(c), "canReceive"))));
        // crm/message/getMessageList {pageNum, pageRows}: the customer's messages, newest first, [{msgId, type ("3"
        // notices, others about an order), templateCode, templateTitle, content, time, isRead, vin, orderId}]
        b.register(ROUTE + "crm/message/getMessageList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : page(sorted(mine(b, "messages", c), "time", true), pageNum(c), pageRows(c, "pageRows", 10))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"msgId", "type", "templateCode", "templateTitle", "content", "time", "isRead", "vin", "orderId"}) {
                    r.addProperty(k, s(m, k));
                }
                out.add(r);
            }
            return out;
        });
        // crm/sign/queryReceiveOrderRemark and crm/sign/getReceiveOrders {vins [..] (absent = all), pageNum, pageSize,
        // comment (0 to evaluate, 1 evaluated)}: {dealerCode, selectRemarkOrderPageInfo: {list: [{vin, carName,
        // orderId, type, level, feedback, dictValues}], isLastPage, total}}
        Endpoint remarks = c -> {
            Set<String> vins = strings(c.array("vins"));
            boolean evaluated = "1".equals(c.get("comment", "0"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : mine(b, evaluated ? "remarks" : "signOrders", c)) {
                if (vins != null && !vins.contains(s(r, "vin"))) continue;
                if (!evaluated && (num(r, "isReceive", 0) != 1 || remarkOf(b, c, s(r, "orderId")) != null)) continue;
                rows.add(r);
            }
            rows = sorted(rows, evaluated ? "createTime" : "receiveTime", true);
            int size = pageRows(c, "pageSize", 10);
            int num = pageNum(c);
            JsonArray arr = new JsonArray();
            for (JsonObject r : page(rows, num, size)) {
                JsonObject x = new JsonObject();
                x.addProperty("vin", s(r, "vin"));
                x.addProperty("carName", str0(s(r, "carName")));
                x.addProperty("orderId", num(r, "orderId", 0));
                x.addProperty("type", dimType(c));
                if (evaluated) {
                    x.addProperty("level", s(r, "level"));
                    x.addProperty("feedback", s(r, "feedback"));
                    x.add("dictValues", r.get("dictValues").deepCopy());
                }
                arr.add(x);
            }
            JsonObject out = new JsonObject();
            out.addProperty("dealerCode", s(profile(c), "dealerCode"));
            out.add("selectRemarkOrderPageInfo", pageInfo(arr, rows.size(), num, size));
            return out;
        };
        b.register(ROUTE + "crm/sign/queryReceiveOrderRemark", remarks);
        b.register(ROUTE + "crm/sign/getReceiveOrders", remarks);
    }

    /** 0 waiting to ship, 1 in transit, 2 arrived and waiting to be signed, 3 signed */
    static int statusCode(CrmBackend b, JsonObject o) {
        String st = s(o, "status");
        if ("0".equals(st)) return 0;
        if ("2".equals(st)) return 3;
        JsonObject rec = receiveOf(b, o);
        return rec == null ? 1 : num(rec, "isReceive", 0) == 1 ? 3 : 2;
    }

    /** one order row of the YW lists: the standard row with orderStatusCode and a numeric simplifyId */
    static JsonObject row(CrmBackend b, Call c, JsonObject o) {
        JsonObject r = orderRow(b, c, o);
        r.addProperty("orderStatusCode", statusCode(b, o));
        r.addProperty("simplifyId", num(o, "simplifyId", 0));
        JsonObject rec = receiveOf(b, o);
        r.addProperty("receiveTime", rec == null ? null : s(rec, "receiveTime"));
        r.addProperty("receiveUser", rec == null ? null : s(rec, "receiveUser"));
        return r;
    }

    /** the customer's sign order named by receiveid (else by orderId), or null when the car has none yet */
    static JsonObject receive(CrmBackend b, Call c) throws Refused {
        String rid = c.get("receiveid");
        JsonObject r = null;
        if (!blank(rid) && !"0".equals(rid.trim())) r = b.find("signOrders", "receiveId", rid.trim());
        if (r == null && !blank(c.get("orderId"))) r = b.find("signOrders", "orderId", c.get("orderId").trim());
        if (r != null && !cid(c).equals(s(r, "customerId"))) throw new Refused("0002", "无权查看该车辆的质损信息");
        return r;
    }
}
