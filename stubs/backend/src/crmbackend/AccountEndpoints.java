/*
 * Backend replacement (see CrmBackend): login by SMS code, the customer's profile, common urls, push id, auto-sign
 * customers, YW registration, and the version record read by the update SDK stand-in.
 */
package crmbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import crmbackend.CrmBackend.Refused;

class AccountEndpoints {

    static void register(CrmBackend b) {
        // crm/login/sendMessage {telephone}: a known, certified customer gets a code; an unknown number is refused
        b.registerOpen("crm/login/sendMessage", c -> {
            String tel = c.get("telephone");
            JsonObject cust = b.find("customers", "telephone", tel);
            if (cust == null) throw new Refused("200016", "该手机号未认证，请先注册");
            JsonObject rep = new JsonObject();
            rep.addProperty("codeKey", b.sendSms(tel));
            return rep;
        });
        // crm/login/validateAppMessage {telephone, code, codeKey, loginWay}: the user with a new token "<userId>_..."
        b.registerOpen("crm/login/validateAppMessage", c -> {
            String tel = c.get("telephone");
            JsonObject cust = b.find("customers", "telephone", tel);
            if (cust == null) throw new Refused("200016", "该手机号未认证，请先注册");
            b.checkSms(tel, c.get("code"), c.get("codeKey"));
            JsonObject user = cust.getAsJsonObject("user").deepCopy();
            user.addProperty("token", b.newToken(CrmBackend.str(cust, "id")));
            user.add("commonUrlList", commonUrls(b));
            return user;
        });
        // crm/newCustomer/getByPrimaryKey {id, loginWay}: the profile of the logged-in customer
        b.register("crm/newCustomer/getByPrimaryKey", c -> {
            String id = c.get("id");
            if (id != null && !id.isEmpty() && !id.equals(CrmBackend.str(c.customer, "id"))) {
                throw new Refused("0002", "无权查看该客户");
            }
            return c.customer.getAsJsonObject("profile");
        });
        b.register("common/crm/getCommonUrl", c -> commonUrls(b));
        // common/crm/updateCid {cid, platform}: keeps the push id
        b.register("common/crm/updateCid", c -> {
            c.customer.addProperty("cid", c.get("cid"));
            c.customer.addProperty("platform", c.get("platform"));
            return null;
        });
        // crm/sign/autoSignCustomers: the customer codes that sign automatically
        b.register("crm/sign/autoSignCustomers", c -> {
            JsonArray codes = new JsonArray();
            for (JsonElement e : b.table("customers")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("autoSign") && o.get("autoSign").getAsBoolean()) {
                    codes.add(CrmBackend.str(o.getAsJsonObject("profile"), "customerCode"));
                }
            }
            return codes;
        });
        // yw/crm/customer/sendMessageYW {telephone}: a code for registering
        b.registerOpen("yw/crm/customer/sendMessageYW", c -> {
            String tel = c.get("telephone");
            if (tel == null || !tel.matches("1\\d{10}")) throw new Refused("0003", "请输入正确的手机号");
            if (b.find("customers", "telephone", tel) != null) throw new Refused("0004", "该手机号已注册");
            JsonObject rep = new JsonObject();
            rep.addProperty("codeKey", b.sendSms(tel));
            return rep;
        });
        // yw/crm/customer/insertCustomer {linktel, custname, code, codeKey, canReceive}: registers a customer of the
        // YW line, who can then log in
        b.registerOpen("yw/crm/customer/insertCustomer", c -> {
            String tel = c.get("linktel");
            if (b.find("customers", "telephone", tel) != null) throw new Refused("0004", "该手机号已注册");
            b.checkSms(tel, c.get("code"), c.get("codeKey"));
            String name = c.get("custname", tel);
            JsonObject cust = b.data().getAsJsonObject("registerTemplate").deepCopy();
            String id = String.valueOf(2000 + b.table("customers").size());
            cust.addProperty("id", id);
            cust.addProperty("telephone", tel);
            JsonObject user = cust.getAsJsonObject("user");
            user.addProperty("name", name);
            user.getAsJsonObject("customer").addProperty("custname", name);
            JsonObject profile = cust.getAsJsonObject("profile");
            profile.addProperty("id", Integer.parseInt(id));
            profile.addProperty("name", name);
            profile.addProperty("custName", name);
            profile.addProperty("linktel", tel);
            profile.addProperty("canReceive", c.get("canReceive"));
            b.table("customers").add(cust);
            return new JsonPrimitive(id);
        });
        // the version record that the update SDK stand-in reads
        b.registerOpen("appsp/version", c -> b.data().getAsJsonObject("version"));
    }

    static JsonArray commonUrls(CrmBackend b) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.table("commonUrls")) {
            JsonObject o = new JsonObject();
            o.add("commonUrl", e);
            list.add(o);
        }
        return list;
    }
}
