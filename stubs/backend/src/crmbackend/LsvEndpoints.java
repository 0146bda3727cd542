/*
 * Backend replacement (see CrmBackend): the LSV line (dealers and the maker of SAIC Volkswagen; route "lsv", customer
 * 1004). E-sign of delivered cars with an e-contract (the lists to sign and signed, filters, declaring a car not
 * arrived, the driver's phone and the auto-sign countdown, deferring with damage registration, return to stock, the
 * agreement and certification flags, the contract, signing and signing early), the logistics detail of a car with its
 * sign state, the auto-sign switch and the rated cars with their tags.
 *
 * The e-sign provider ("大家签") can't be had: its pages are stand-ins served here under BASEWEBURL ("esign/..."). The
 * urls that getUserauthUrl, getContractUrl and getCompanyAuthUrl hand out open a plain page of the provider; its
 * confirm link records the certification or the signature and sends the browser on to the app's return link
 * (ajpcrm://app.example/goBack, goBackToSign), as the provider's page does.
 *
 * Tables: the shared "orders", "signOrders" (LSV rows carry signOrderStatus "0" normal, "1" declared not arrived,
 * "2" deferred with damage, "3" return to stock requested; retStorage "1" returned; vehicleQc "1" licensed;
 * receiveButton (deferral allowed); signWay "1" e-contract, "2" early, "3" automatic; dealerCode; contractId),
 * "damages", "declarations", "remarks", "signProtocols", "userInformation" (entCer, perCer), "inStoreRecords";
 * orders may carry aheadSign (the carrier allows signing before it reports the arrival). Own tables: "selectOptions"
 * (the filter choices of the sign lists), "esignAuths" (person and company certifications asked for),
 * "esignContracts" (contracts made for signing), "backStorages" (return to stock requests). Rows are linked to the
 * customer by customerId. Paths not registered here (order lists, arrival times, subscriptions, VIN search, warehouse
 * records, messages, damage parts, SMS code, agreement, rating) are answered by StandardEndpoints for the LSV customer
 * as for the standard line; the profile, avatar, dealer switch and service outlets by MineEndpoints.
 */
package crmbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import crmbackend.CrmBackend.Call;
import crmbackend.CrmBackend.Endpoint;
import crmbackend.CrmBackend.Refused;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static crmbackend.StandardEndpoints.blank;
import static crmbackend.StandardEndpoints.cid;
import static crmbackend.StandardEndpoints.mine;
import static crmbackend.StandardEndpoints.nextId;
import static crmbackend.StandardEndpoints.now;
import static crmbackend.StandardEndpoints.num;
import static crmbackend.StandardEndpoints.person;
import static crmbackend.StandardEndpoints.profile;
import static crmbackend.StandardEndpoints.s;
import static crmbackend.StandardEndpoints.str0;

class LsvEndpoints {

    static final String ROUTE = "lsv/";
    /** where the provider's pages send the app back (MyDajiaqianWebview catches this prefix) */
    static final String APP_LINK = "ajpcrm://app.example/";

    static void register(CrmBackend b) {
        registerSignLists(b);
        registerSignRecords(b);
        registerEsign(b);
        registerEsignPages(b);
        registerOthers(b);
    }

    // =====================================================================================================
    // The lists to sign and signed
    // =====================================================================================================

    static void registerSignLists(CrmBackend b) {
        // crm/sign/getCustomerSignOrder {pageNum, pageSize, sort ("1" oldest first, "0" newest first), isReceive ("0"
        // to sign, "1" signed, absent = both), signStatus ("ALL" or a signOrderStatus), vehicle ("0" all, "1"
        // licensed, "2" unlicensed), retStorage ("0": without the cars returned to stock), signWay ("ALL" or a way),
        // vin (one or more VINs or parts of VINs, separated by , ; or blanks)}: the sign records of the dealer in use,
        // by arrival time (signed ones by sign time), {systemInfo, page: {list, total, isLastPage, pageNum, pageSize}}
        b.register(ROUTE + "crm/sign/getCustomerSignOrder", c -> {
            String isReceive = c.get("isReceive");
            String status = c.get("signStatus", "ALL");
            String vehicle = c.get("vehicle", "0");
            String way = c.get("signWay", "ALL");
            boolean withoutReturned = "0".equals(c.get("retStorage"));
            List<String> terms = new ArrayList<>();
            for (String t : c.get("vin", "").toUpperCase(Locale.ROOT).split("[,;，；\\s]+")) {
                if (!t.isEmpty()) terms.add(t);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : records(b, c)) {
                if (!blank(isReceive) && !isReceive.equals(s(r, "isReceive"))) continue;
                if (!"ALL".equals(status) && !status.equals(s(r, "signOrderStatus"))) continue;
                if ("1".equals(vehicle) && !"1".equals(s(r, "vehicleQc"))) continue;
                if ("2".equals(vehicle) && "1".equals(s(r, "vehicleQc"))) continue;
                if (withoutReturned && "1".equals(s(r, "retStorage"))) continue;
                if (!"ALL".equals(way) && !way.equals(s(r, "signWay"))) continue;
                if (!terms.isEmpty()) {
                    boolean hit = false;
                    for (String t : terms) hit |= s(r, "vin").contains(t);
                    if (!hit) continue;
                }
                list.add(r);
            }
            Comparator<JsonObject> cmp = Comparator.comparing((JsonObject r) -> {
                String t = num(r, "isReceive", 0) == 1 ? s(r, "receiveTime") : s(r, "arriveTime");
                return t == null ? "" : t;
            }).thenComparing(r -> num(r, "receiveId", 0));
            list.sort("0".equals(c.get("sort", "1")) ? cmp.reversed() : cmp);
            int rows = StandardEndpoints.pageRows(c, "pageSize", 10);
            int num = StandardEndpoints.pageNum(c);
            JsonArray arr = new JsonArray();
            for (JsonObject r : StandardEndpoints.page(list, num, rows)) arr.add(row(c, r));
            JsonObject out = new JsonObject();
            out.addProperty("systemInfo", autoSign(c)
                    ? "已开启免确认签收：车辆到店7天内未签收且未暂缓签收的，系统将自动签收。"
                    : "车辆到店后请及时核对车架号并完成电子签收，如有质损请选择暂缓签收。");
            out.add("page", StandardEndpoints.pageInfo(arr, list.size(), num, rows));
            return out;
        });
        // crm/common/getSelectOptions {}: the choices of the sign lists' filters, {vehicle, signStatus, signWay:
        // [{key, value}]}
        b.register(ROUTE + "crm/common/getSelectOptions", c -> b.data().getAsJsonObject("selectOptions").deepCopy());
        // crm/sign/selectOrderExtendInfo {vin, receiveId, orderId}: the driver's phone and the time left before the
        // car is signed automatically, {driverMobile, autoSignRemaining ("" when it will not be)}
        b.register(ROUTE + "crm/sign/selectOrderExtendInfo", c -> {
            JsonObject r = record(b, c, c.get("receiveId"));
            JsonObject out = new JsonObject();
            out.addProperty("driverMobile", str0(s(r, "driverMobile")));
            out.addProperty("autoSignRemaining", remaining(c, r));
            return out;
        });
    }

    /** the sign records of the customer's dealer in use */
    static List<JsonObject> records(CrmBackend b, Call c) {
        String dealer = s(profile(c), "dealerCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(b, "signOrders", c)) {
            if (blank(s(r, "dealerCode")) || s(r, "dealerCode").equals(dealer)) out.add(r);
        }
        return out;
    }

    static JsonObject record(CrmBackend b, Call c, String receiveId) throws Refused {
        if (!blank(receiveId)) {
            for (JsonObject r : records(b, c)) {
                if (receiveId.trim().equals(s(r, "receiveId"))) return r;
            }
        }
        throw new Refused("0002", "未找到该车辆的签收单");
    }

    /** one row of the LSV sign lists (DaiQianShouLSVBean.PageBean.ListBean) */
    static JsonObject row(Call c, JsonObject r) {
        JsonObject x = new JsonObject();
        boolean signed = num(r, "isReceive", 0) == 1;
        x.addProperty("vin", s(r, "vin"));
        x.addProperty("carName", str0(s(r, "carName")));
        x.addProperty("createTime", str0(s(r, "arriveTime")));
        x.addProperty("type", autoSigned(c, r) ? "1" : "0");
        x.addProperty("signOrderStatus", str0(s(r, "signOrderStatus")));
        x.addProperty("driverMobile", str0(s(r, "driverMobile")));
        x.addProperty("autoSignRemaining", signed ? "" : remaining(c, r));
        x.addProperty("vehicleQc", str0(s(r, "vehicleQc")));
        x.addProperty("retStorage", blank(s(r, "retStorage")) ? "0" : s(r, "retStorage"));
        x.addProperty("orderId", num(r, "orderId", 0));
        x.addProperty("receiveId", num(r, "receiveId", 0));
        x.addProperty("isLose", num(r, "isLose", 0));
        x.addProperty("isReceive", num(r, "isReceive", 0));
        x.addProperty("forceSign", num(r, "forceSign", 0));
        x.addProperty("receiveButton", deferrable(r));
        x.add("receiveTime", signed ? r.get("receiveTime") : JsonNull.INSTANCE);
        x.add("receiveUser", signed ? r.get("receiveUser") : JsonNull.INSTANCE);
        return x;
    }

    static boolean autoSign(Call c) {
        return c.customer.has("autoSign") && c.customer.get("autoSign").getAsBoolean();
    }

    /** a car waiting to be signed that will be signed automatically (auto-sign on, not deferred) */
    static boolean autoSigned(Call c, JsonObject r) {
        String st = str0(s(r, "signOrderStatus"));
        return autoSign(c) && num(r, "isReceive", 0) == 0 && (st.equals("0") || st.equals("1") || st.isEmpty());
    }

    /** whether the car may still be deferred (not yet deferred or sent back, and the record allows it) */
    static boolean deferrable(JsonObject r) {
        String st = str0(s(r, "signOrderStatus"));
        boolean allowed = !r.has("receiveButton") || r.get("receiveButton").getAsBoolean();
        return allowed && num(r, "isReceive", 0) == 0 && !st.equals("2") && !st.equals("3") && !"1".equals(s(r, "retStorage"));
    }

    /** "3天5小时后自动签收", "即将自动签收", or "" when the car will not be signed automatically */
    static String remaining(Call c, JsonObject r) {
        if (!autoSigned(c, r) || blank(s(r, "autoSignTime"))) return "";
        long minutes = Duration.between(LocalDateTime.now(StandardEndpoints.ZONE), StandardEndpoints.parse(s(r, "autoSignTime"))).toMinutes();
        if (minutes <= 0) return "即将自动签收";
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        return (days > 0 ? days + "天" : "") + hours + "小时后自动签收";
    }

    // =====================================================================================================
    // Declaring, deferring with damage, return to stock
    // =====================================================================================================

    static void registerSignRecords(CrmBackend b) {
        // crm/comment/carDeclare {vin, orderId, receiveId}: declares that a car shown as arrived has not arrived
        // (signOrderStatus 0 -> 1)
        b.register(ROUTE + "crm/comment/carDeclare", c -> {
            JsonObject r = record(b, c, c.get("receiveId"));
            if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆已签收，不能申报");
            String st = str0(s(r, "signOrderStatus"));
            if (st.equals("1")) throw new Refused("0005", "该车辆已申报，请勿重复申报");
            if (!st.equals("0") && !st.isEmpty()) throw new Refused("0005", "车辆已暂缓签收，不能申报");
            r.addProperty("signOrderStatus", "1");
            r.addProperty("isDeclare", 1);
            JsonArray decl = b.table("declarations");
            JsonObject d = new JsonObject();
            d.addProperty("id", nextId(decl, "id", 0));
            d.addProperty("customerId", cid(c));
            d.add("receiveId", r.get("receiveId"));
            d.add("orderId", r.get("orderId"));
            d.addProperty("vin", s(r, "vin"));
            d.addProperty("type", "实车未到申报");
            d.addProperty("createTime", now());
            decl.add(d);
            track(b, r, "客户申报实车未到");
            return null;
        });
        // crm/sign/updateVehicleLose {vehicleRegister: [{receiveId, parentId, losePositionId (the part), loseImgUrl,
        // reason}], smsCode, codeKey}: checks the SMS code, replaces the damage registered on each car named and defers
        // its receiving (isLose=1, signOrderStatus 2)
        b.register(ROUTE + "crm/sign/updateVehicleLose", c -> {
            JsonArray items = c.array("vehicleRegister");
            if (items == null || items.size() == 0) throw new Refused("0003", "请填写质损信息");
            Map<JsonObject, List<JsonObject>> byRecord = new LinkedHashMap<>();
            for (JsonElement e : items) {
                JsonObject q = e.getAsJsonObject();
                JsonObject r = record(b, c, s(q, "receiveId"));
                if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆" + s(r, "vin") + "已签收，不能暂缓签收");
                if ("3".equals(s(r, "signOrderStatus"))) throw new Refused("0005", "车辆" + s(r, "vin") + "已申请退库");
                JsonObject[] part = StandardEndpoints.part(b, s(q, "parentId"), s(q, "losePositionId"));
                if (part == null) throw new Refused("0003", "请完善问题部位");
                String reason = str0(s(q, "reason")).trim();
                if (reason.isEmpty()) throw new Refused("0003", "请输入详细描述");
                if (reason.length() > 100) throw new Refused("0003", "详细描述不能超过100字");
                if (blank(s(q, "loseImgUrl"))) throw new Refused("0003", "请上传问题图片");
                JsonObject d = new JsonObject();
                d.addProperty("receiveId", num(r, "receiveId", 0));
                d.addProperty("parentId", num(part[0], "value", 0));
                d.addProperty("parentName", s(part[0], "label"));
                d.addProperty("childId", num(part[1], "value", 0));
                d.addProperty("childName", s(part[1], "label"));
                d.addProperty("reason", reason);
                JsonArray imgs = new JsonArray();
                imgs.add(s(q, "loseImgUrl").trim());
                d.add("imgUrls", imgs);
                d.addProperty("createTime", now());
                byRecord.computeIfAbsent(r, k -> new ArrayList<>()).add(d);
            }
            b.checkSms(StandardEndpoints.telephone(c), c.get("smsCode"), c.get("codeKey"));
            JsonArray damages = b.table("damages");
            for (Map.Entry<JsonObject, List<JsonObject>> en : byRecord.entrySet()) {
                JsonObject r = en.getKey();
                StandardEndpoints.removeDamages(b, s(r, "receiveId"));
                for (JsonObject d : en.getValue()) {
                    d.addProperty("id", nextId(damages, "id", 0));
                    damages.add(d);
                }
                r.addProperty("isLose", 1);
                if (!"2".equals(s(r, "signOrderStatus"))) track(b, r, "客户暂缓签收（质损登记）");
                r.addProperty("signOrderStatus", "2");
            }
            return null;
        });
        // crm/sign/backStorage {signIds: [{receiveId, vin, orderId, ...}], orderLongitude, orderLatitude, signFrom}:
        // asks for a deferred car to be taken back to stock (signOrderStatus 2 -> 3)
        b.register(ROUTE + "crm/sign/backStorage", c -> {
            JsonArray ids = c.array("signIds");
            if (ids == null || ids.size() == 0) throw new Refused("0003", "请选择需要退库的车辆");
            List<JsonObject> recs = new ArrayList<>();
            for (JsonElement e : ids) {
                JsonObject r = record(b, c, s(e.getAsJsonObject(), "receiveId"));
                if (!"2".equals(s(r, "signOrderStatus"))) throw new Refused("0005", "车辆" + s(r, "vin") + "未暂缓签收，不能申请退库");
                recs.add(r);
            }
            for (JsonObject r : recs) {
                r.addProperty("signOrderStatus", "3");
                JsonArray table = b.table("backStorages");
                JsonObject x = new JsonObject();
                x.addProperty("id", nextId(table, "id", 0));
                x.addProperty("customerId", cid(c));
                x.add("receiveId", r.get("receiveId"));
                x.addProperty("vin", s(r, "vin"));
                x.addProperty("longitude", c.get("orderLongitude", ""));
                x.addProperty("latitude", c.get("orderLatitude", ""));
                x.addProperty("signFrom", c.get("signFrom", ""));
                x.addProperty("createTime", now());
                table.add(x);
                track(b, r, "客户申请退库");
            }
            return null;
        });
    }

    /** adds a node to the track of the record's order */
    static void track(CrmBackend b, JsonObject r, String status) {
        JsonObject o = b.find("orders", "orderId", s(r, "orderId"));
        if (o == null) return;
        JsonObject node = new JsonObject();
        node.addProperty("time", now());
        node.addProperty("shipmentStatus", status);
        node.addProperty("province", s(o, "orderDestPName"));
        node.addProperty("city", s(o, "orderDestCName"));
        node.addProperty("address", s(o, "orderDestWhName"));
        node.addProperty("srcWhCode", "");
        o.getAsJsonArray("shipments").add(node);
    }

    // =====================================================================================================
    // Certification, agreement, contract, signing
    // =====================================================================================================

    static void registerEsign(CrmBackend b) {
        // crm/customer/getIsAccept {}: the flags that signing needs, {isAccept (1: the e-sign agreement accepted),
        // isForced, entCer ("1": the company certified), perCer ("1": the person certified)}
        b.register(ROUTE + "crm/customer/getIsAccept", c -> {
            JsonObject p = StandardEndpoints.protocol(b, c);
            JsonObject info = MineEndpoints.userInfo(b, c.customer);
            JsonObject out = new JsonObject();
            out.addProperty("isAccept", num(p, "isAccept", 0));
            out.addProperty("isForced", num(p, "isForced", 0));
            out.addProperty("entCer", "1".equals(s(info, "entCer")) ? "1" : "0");
            out.addProperty("perCer", "1".equals(s(info, "perCer")) ? "1" : "0");
            return out;
        });
        // crm/dajiaqian/getUserauthUrl {successPage}: the provider's page for the person's certification, which
        // returns to successPage when done, {successUrl}
        b.register(ROUTE + "crm/dajiaqian/getUserauthUrl", c -> {
            if ("1".equals(s(MineEndpoints.userInfo(b, c.customer), "perCer"))) throw new Refused("0005", "您已完成个人实名认证");
            String back = c.get("successPage");
            if (blank(back)) throw new Refused("0003", "参数错误：缺少successPage");
            JsonObject a = newAuth(b, c, "person");
            a.addProperty("name", person(c));
            a.addProperty("mobile", StandardEndpoints.telephone(c));
            a.addProperty("successPage", back);
            JsonObject out = new JsonObject();
            out.addProperty("successUrl", c.baseUrl + "esign/userauth/" + s(a, "id"));
            return out;
        });
        // crm/dajiaqian/getCompanyAuthUrl {name (company), charger (legal person), mobile (the legal person's
        // phone)}: asks for the company's certification; the provider's page is sent to the legal person's phone
        // (SMS stand-in), who confirms it there, {successUrl}
        b.register(ROUTE + "crm/dajiaqian/getCompanyAuthUrl", c -> {
            if (!"3".equals(s(profile(c), "custType"))) throw new Refused("0006", "仅经销商需要企业认证");
            if ("1".equals(s(MineEndpoints.userInfo(b, c.customer), "entCer"))) throw new Refused("0005", "您已完成企业认证");
            String charger = c.get("charger", "").trim();
            String mobile = c.get("mobile", "").trim();
            if (charger.isEmpty()) throw new Refused("0003", "请输入法人姓名");
            if (!mobile.matches("1\\d{10}")) throw new Refused("0003", "请输入正确的法人手机号");
            JsonObject a = newAuth(b, c, "company");
            a.addProperty("name", c.get("name", s(profile(c), "custName")));
            a.addProperty("charger", charger);
            a.addProperty("mobile", mobile);
            String url = c.baseUrl + "esign/companyauth/" + s(a, "id");
            CrmBackend.log("SMS to " + mobile + ": 企业认证链接 " + url);
            JsonObject out = new JsonObject();
            out.addProperty("successUrl", url);
            return out;
        });
        // crm/dajiaqian/getContractUrl {signIds: [{receiveId, vin, orderId, isLose, isReceive, forceSign}], smsCode,
        // codeKey}: makes the contract for signing these cars (receiveId 0: a car in transit signed early) and answers
        // the provider's page where it is signed, {successUrl, contractId}
        b.register(ROUTE + "crm/dajiaqian/getContractUrl", c -> {
            mayEsign(b, c);
            JsonArray ids = c.array("signIds");
            if (ids == null || ids.size() == 0) throw new Refused("0003", "请选择需要签收的车辆");
            JsonArray vins = new JsonArray();
            JsonArray receiveIds = new JsonArray();
            for (JsonElement e : ids) {
                JsonObject q = e.getAsJsonObject();
                if (num(q, "receiveId", 0) == 0) {
                    early(b, c, s(q, "vin"));
                    vins.add(s(q, "vin").trim().toUpperCase(Locale.ROOT));
                } else {
                    JsonObject r = signable(b, c, s(q, "receiveId"));
                    vins.add(s(r, "vin"));
                    receiveIds.add(num(r, "receiveId", 0));
                }
            }
            JsonArray table = b.table("esignContracts");
            JsonObject k = new JsonObject();
            String id = "HT" + now().substring(0, 10).replace("-", "") + String.format("%04d", table.size() + 1);
            k.addProperty("contractId", id);
            k.addProperty("customerId", cid(c));
            k.add("vins", vins);
            k.add("receiveIds", receiveIds);
            k.addProperty("status", "pending");
            k.addProperty("createTime", now());
            table.add(k);
            JsonObject out = new JsonObject();
            out.addProperty("successUrl", c.baseUrl + "esign/contract/" + id);
            out.addProperty("contractId", id);
            return out;
        });
        // crm/sign/signOrder {signIds, contractId, orderLongitude, orderLatitude, signFrom}: signs the cars of a signed
        // contract (isReceive=1, signer, time, coordinates, signWay 1; the order becomes completed); repData = the
        // orderIds
        b.register(ROUTE + "crm/sign/signOrder", c -> {
            mayEsign(b, c);
            JsonObject k = signedContract(b, c);
            JsonArray ids = c.array("signIds");
            if (ids == null || ids.size() == 0) throw new Refused("0003", "请选择需要签收的车辆");
            List<JsonObject> recs = new ArrayList<>();
            for (JsonElement e : ids) {
                JsonObject r = signable(b, c, s(e.getAsJsonObject(), "receiveId"));
                if (!k.getAsJsonArray("receiveIds").contains(r.get("receiveId"))) throw new Refused("0009", "车辆" + s(r, "vin") + "不在已签署的合同中");
                if (!recs.contains(r)) recs.add(r);
            }
            JsonArray out = new JsonArray();
            for (JsonObject r : recs) {
                sign(b, c, r, "1", s(k, "contractId"));
                track(b, r, "已签收（电子合同签收）");
                finish(b, r);
                out.add(num(r, "orderId", 0));
            }
            k.addProperty("status", "used");
            return out;
        });
        // crm/sign/aheadSignOrder {vin, contractId, orderLongitude, orderLatitude, signFrom}: signs a car in transit
        // before the carrier reports its arrival (a sign record made signed, signWay 2; the order becomes completed)
        b.register(ROUTE + "crm/sign/aheadSignOrder", c -> {
            mayEsign(b, c);
            JsonObject k = signedContract(b, c);
            JsonObject o = early(b, c, c.get("vin"));
            if (!k.getAsJsonArray("vins").contains(o.get("vin"))) throw new Refused("0009", "车辆" + s(o, "vin") + "不在已签署的合同中");
            JsonObject r = new JsonObject();
            r.addProperty("receiveId", nextId(b.table("signOrders"), "receiveId", 54000));
            r.addProperty("customerId", cid(c));
            r.add("orderId", o.get("orderId"));
            r.addProperty("vin", s(o, "vin"));
            r.addProperty("carName", "");
            r.addProperty("isReceive", 0);
            r.addProperty("isLose", 0);
            r.addProperty("forceSign", 0);
            r.addProperty("isDeclare", 0);
            r.addProperty("arriveTime", now());
            r.add("autoSignTime", JsonNull.INSTANCE);
            r.addProperty("sapCode", s(o, "sapCode"));
            r.addProperty("sapName", s(o, "orderDestWhName"));
            r.addProperty("driverMobile", s(o, "driverMobile"));
            r.addProperty("comment", 0);
            r.addProperty("dealerCode", s(profile(c), "dealerCode"));
            r.addProperty("signOrderStatus", "0");
            r.addProperty("retStorage", "0");
            r.addProperty("vehicleQc", "0");
            r.addProperty("receiveButton", false);
            b.table("signOrders").add(r);
            o.addProperty("arriveTime", now());
            o.addProperty("aheadSign", false);
            sign(b, c, r, "2", s(k, "contractId"));
            track(b, r, "已签收（提前签收）");
            finish(b, r);
            k.addProperty("status", "used");
            JsonArray out = new JsonArray();
            out.add(num(o, "orderId", 0));
            return out;
        });
    }

    static JsonObject newAuth(CrmBackend b, Call c, String kind) {
        JsonArray table = b.table("esignAuths");
        JsonObject a = new JsonObject();
        a.addProperty("id", (kind.equals("person") ? "PA" : "CA") + nextId(table, "seq", 0));
        a.addProperty("seq", nextId(table, "seq", 0));
        a.addProperty("customerId", cid(c));
        a.addProperty("kind", kind);
        a.addProperty("status", "pending");
        a.addProperty("createTime", now());
        table.add(a);
        return a;
    }

    /** refuses a customer who may not sign by e-contract yet */
    static void mayEsign(CrmBackend b, Call c) throws Refused {
        JsonObject p = profile(c);
        if (!"3".equals(s(p, "custType")) || !"1".equals(s(p, "canReceive"))) throw new Refused("0006", "您没有签收权限");
        JsonObject info = MineEndpoints.userInfo(b, c.customer);
        if (!"1".equals(s(info, "entCer"))) throw new Refused("0007", "企业未认证，请先完成企业认证");
        if (!"1".equals(s(info, "perCer"))) throw new Refused("0007", "请先完成个人实名认证");
        if (num(StandardEndpoints.protocol(b, c), "isAccept", 0) != 1) throw new Refused("0008", "请先阅读并同意电子签收服务开通协议书");
    }

    /** a car waiting to be signed that may be signed now */
    static JsonObject signable(CrmBackend b, Call c, String receiveId) throws Refused {
        JsonObject r = record(b, c, receiveId);
        if (num(r, "isReceive", 0) == 1) throw new Refused("0005", "车辆" + s(r, "vin") + "已签收，请勿重复签收");
        if ("3".equals(s(r, "signOrderStatus"))) throw new Refused("0005", "车辆" + s(r, "vin") + "已申请退库，不能签收");
        return r;
    }

    /** an order in transit that the carrier allows to be signed before it arrives */
    static JsonObject early(CrmBackend b, Call c, String vin) throws Refused {
        JsonObject o = StandardEndpoints.orderByVin(b, c, vin, null);
        if (o == null) throw new Refused("0002", "未查询到VIN码为" + str0(vin) + "的运单");
        if (!"1".equals(s(o, "status")) || StandardEndpoints.receiveOf(b, o) != null || !o.has("aheadSign") || !o.get("aheadSign").getAsBoolean()) {
            throw new Refused("0005", "车辆" + s(o, "vin") + "不能提前签收");
        }
        return o;
    }

    static JsonObject signedContract(CrmBackend b, Call c) throws Refused {
        JsonObject k = b.find("esignContracts", "contractId", c.get("contractId"));
        if (k == null || !cid(c).equals(s(k, "customerId"))) throw new Refused("0009", "请先完成电子合同签署");
        if ("pending".equals(s(k, "status"))) throw new Refused("0009", "电子合同尚未签署，请完成签署后再签收");
        if (!"signed".equals(s(k, "status"))) throw new Refused("0009", "该电子合同已使用，请重新签署");
        return k;
    }

    static void sign(CrmBackend b, Call c, JsonObject r, String way, String contractId) {
        r.addProperty("isReceive", 1);
        r.addProperty("receiveTime", now());
        r.addProperty("receiveUser", person(c));
        r.addProperty("signLongitude", c.get("orderLongitude", ""));
        r.addProperty("signLatitude", c.get("orderLatitude", ""));
        r.addProperty("signFrom", c.get("signFrom", "2"));
        r.addProperty("signWay", way);
        r.addProperty("contractId", contractId);
        r.addProperty("comment", 0);
        r.addProperty("receiveButton", false);
    }

    static void finish(CrmBackend b, JsonObject r) {
        JsonObject o = b.find("orders", "orderId", s(r, "orderId"));
        if (o == null) return;
        o.addProperty("status", "2");
        o.addProperty("finishTime", s(r, "receiveTime"));
    }

    // =====================================================================================================
    // The e-sign provider's pages (stand-ins, under BASEWEBURL)
    // =====================================================================================================

    static void registerEsignPages(CrmBackend b) {
        // esign/userauth/<id>: the person's certification; <id>/confirm certifies and returns to the app
        b.registerPage("/esign/userauth/", path -> {
            String[] p = path.substring("/esign/userauth/".length()).split("/");
            JsonObject a = b.find("esignAuths", "id", p[0]);
            if (a == null || !"person".equals(s(a, "kind"))) throw new Refused("0002", "认证链接无效");
            if (p.length > 1 && p[1].equals("confirm")) {
                if ("pending".equals(s(a, "status"))) {
                    a.addProperty("status", "done");
                    a.addProperty("doneTime", now());
                    MineEndpoints.userInfo(b, b.customer(s(a, "customerId"))).addProperty("perCer", "1");
                }
                return "redirect:" + s(a, "successPage");
            }
            String tel = str0(s(a, "mobile"));
            String masked = tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
            return page("个人实名认证", "<p>姓名：" + s(a, "name") + "</p><p>手机号：" + masked + "</p>"
                    + ("done".equals(s(a, "status")) ? "<p>已完成认证</p>" : "")
                    + "<p><a id=\"confirm\" href=\"/esign/userauth/" + p[0] + "/confirm\">确认认证</a></p>"
                    + "<p><a id=\"back\" href=\"" + APP_LINK + "goBack\">返回</a></p>");
        });
        // esign/contract/<id>: the contract for signing the cars; <id>/sign signs it and returns to the app, which
        // then signs the cars (goBackToSign)
        b.registerPage("/esign/contract/", path -> {
            String[] p = path.substring("/esign/contract/".length()).split("/");
            JsonObject k = b.find("esignContracts", "contractId", p[0]);
            if (k == null) throw new Refused("0002", "合同不存在");
            if (p.length > 1 && p[1].equals("sign")) {
                if (!"pending".equals(s(k, "status"))) throw new Refused("0005", "合同已签署");
                k.addProperty("status", "signed");
                k.addProperty("signTime", now());
                return "redirect:" + APP_LINK + "goBackToSign";
            }
            JsonObject cust = b.customer(s(k, "customerId"));
            StringBuilder cars = new StringBuilder();
            for (JsonElement v : k.getAsJsonArray("vins")) cars.append("<li>").append(v.getAsString()).append("</li>");
            return page("车辆交接电子合同 " + p[0], "<p>收车方：" + s(cust.getAsJsonObject("profile"), "custName") + "</p><ul>"
                    + cars + "</ul><p>状态：" + ("pending".equals(s(k, "status")) ? "待签署" : "已签署") + "</p>"
                    + "<p><a id=\"sign\" href=\"/esign/contract/" + p[0] + "/sign\">确认签署</a></p>"
                    + "<p><a id=\"back\" href=\"" + APP_LINK + "goBack\">返回</a></p>");
        });
        // esign/companyauth/<id>: the company's certification, opened by the legal person; <id>/confirm certifies
        b.registerPage("/esign/companyauth/", path -> {
            String[] p = path.substring("/esign/companyauth/".length()).split("/");
            JsonObject a = b.find("esignAuths", "id", p[0]);
            if (a == null || !"company".equals(s(a, "kind"))) throw new Refused("0002", "认证链接无效");
            if (p.length > 1 && p[1].equals("confirm") && "pending".equals(s(a, "status"))) {
                a.addProperty("status", "done");
                a.addProperty("doneTime", now());
                MineEndpoints.userInfo(b, b.customer(s(a, "customerId"))).addProperty("entCer", "1");
            }
            boolean done = "done".equals(s(a, "status"));
            return page("企业认证", "<p>企业名称：" + s(a, "name") + "</p><p>法人：" + s(a, "charger") + "</p>"
                    + (done ? "<p>认证完成</p>" : "<p><a id=\"confirm\" href=\"/esign/companyauth/" + p[0] + "/confirm\">确认授权</a></p>"));
        });
    }

    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    // =====================================================================================================
    // The logistics detail, the auto-sign switch, the rated cars
    // =====================================================================================================

    static void registerOthers(CrmBackend b) {
        // crm/crmOrder/getShipmentList {vin, dealerCode, operateFrom}: the logistics detail of the car (as the
        // standard line's) with its sign state: isReceive (1 signed, 0 arrived, null in transit), signOrderStatus,
        // retStorage, vehicleQc, isLose, receiveButton (deferral allowed), aheadReceiveButton (early sign allowed)
        b.register(ROUTE + "crm/crmOrder/getShipmentList", c -> {
            JsonObject o = StandardEndpoints.orderByVin(b, c, c.get("vin"), null);
            if (o == null) throw new Refused("0002", "未查询到该车辆的物流信息");
            JsonObject out = StandardEndpoints.detail(b, c, o);
            JsonObject r = StandardEndpoints.receiveOf(b, o);
            boolean dealer = "3".equals(s(profile(c), "custType"));
            if (r != null) {
                out.addProperty("signOrderStatus", str0(s(r, "signOrderStatus")));
                out.addProperty("retStorage", blank(s(r, "retStorage")) ? "0" : s(r, "retStorage"));
                out.addProperty("vehicleQc", num(r, "vehicleQc", 0));
                out.addProperty("receiveButton", dealer && deferrable(r));
            } else {
                out.addProperty("receiveButton", false);
            }
            boolean ahead = r == null && "1".equals(s(o, "status")) && o.has("aheadSign") && o.get("aheadSign").getAsBoolean();
            out.addProperty("aheadReceiveButton", ahead && dealer && "1".equals(s(profile(c), "canReceive")));
            return out;
        });
        // crm/customer/updateAutoSign {autoSign "1" | "0"}: switches signing without confirmation on or off for the
        // dealer (cars not signed or deferred within 7 days of arriving are then signed automatically)
        b.register(ROUTE + "crm/customer/updateAutoSign", c -> {
            String flag = c.get("autoSign");
            if (!"1".equals(flag) && !"0".equals(flag)) throw new Refused("0003", "参数错误：autoSign");
            JsonObject p = profile(c);
            if (!"3".equals(s(p, "custType")) || !("1".equals(s(p, "canReceive")) || "4".equals(s(p, "canReceive")))) {
                throw new Refused("0006", "仅可签收的经销商可以设置免确认签收");
            }
            c.customer.addProperty("autoSign", "1".equals(flag));
            return null;
        });
        // crm/sign/queryReceiveOrderRemark and crm/sign/getReceiveOrders: as the standard line's, the rated cars
        // (comment 1) with their feedback and tags
        for (String path : new String[]{"crm/sign/queryReceiveOrderRemark", "crm/sign/getReceiveOrders"}) {
            Endpoint standard = b.endpoints.get(path);
            b.register(ROUTE + path, c -> {
                JsonObject out = standard.handle(c).getAsJsonObject();
                if (!"1".equals(c.get("comment"))) return out;
                for (JsonElement e : out.getAsJsonObject("selectRemarkOrderPageInfo").getAsJsonArray("list")) {
                    JsonObject x = e.getAsJsonObject();
                    JsonObject m = StandardEndpoints.remarkOf(b, c, s(x, "orderId"));
                    if (m == null) continue;
                    x.addProperty("feedback", str0(s(m, "feedback")));
                    x.add("dictValues", m.has("dictValues") ? m.get("dictValues").deepCopy() : new JsonArray());
                }
                return out;
            });
        }
    }
}
