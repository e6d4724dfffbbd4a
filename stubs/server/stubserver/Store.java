// Stands in for the backend's database: the replacement server's in-memory data and its seed.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Records are maps whose keys are the app's bean field names (extra keys such as doctorId or password
 * are ignored by the app's Gson, or left out of answers). Public lists so tests can read what was stored.
 */
public class Store {
    public static final String DOCTOR_ID = "1", DOCTOR_LOGIN = "doctor", DOCTOR_PASSWORD = "123456",
            DOCTOR_PHONE = "13800000001", DOCTOR_IM = "doctor1";

    public final List<Map<String, Object>> users = new ArrayList<>();
    public final List<Map<String, Object>> residents = new ArrayList<>();
    /** BloodBean records; dataType "0" blood pressure, "1" blood sugar, "2" temperature. */
    public final List<Map<String, Object>> readings = new ArrayList<>();
    public final List<Map<String, Object>> followUps = new ArrayList<>();
    public final List<Map<String, Object>> goods = new ArrayList<>();
    /** Video applications (ChatInfo records); state "0" open, "1" refused, "2" completed, "3" cancelled. */
    public final List<Map<String, Object>> applications = new ArrayList<>();
    /** Transcode tasks started: {roomId, sfId}. */
    public final List<Map<String, Object>> transcodes = new ArrayList<>();
    /** token -> user id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** The newest app version (ServerInfoBean); null answers "no update". */
    public Map<String, Object> newest = rec("title", "新版本", "content", "", "url", "", "extras", "",
            "version", "1010", "versionMust", "0", "type", 0);
    private int ids = 5000;

    public static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public static int toInt(Object o) {
        try {
            return (int) Math.round(Double.parseDouble(String.valueOf(o).trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String nextId() {
        return String.valueOf(++ids);
    }

    public Map<String, Object> user(String id) {
        return find(users, "id", id);
    }

    public Map<String, Object> resident(String userId) {
        return find(residents, "userId", userId);
    }

    public Map<String, Object> residentByIm(String imAccount) {
        return find(residents, "imAccount", imAccount);
    }

    public static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) if (value != null && value.equals(m.get(key))) return m;
        return null;
    }

    // ---------------------------------------------------------------- readings

    Map<String, Object> reading(String personId, String dataType, long createTime, String source) {
        Map<String, Object> r = rec("id", nextId(), "personId", personId, "dataType", dataType,
                "createTime", String.valueOf(createTime), "createTimeStr", time(createTime),
                "saveTime", String.valueOf(System.currentTimeMillis()), "saveTimeStr", time(System.currentTimeMillis()),
                "source", source, "dataSource", source, "delFlag", "0");
        readings.add(r);
        return r;
    }

    public Map<String, Object> addPressure(String personId, int high, int low, int heartRate, long createTime, String source) {
        Map<String, Object> r = reading(personId, "0", createTime, source);
        r.put("highPressure", String.valueOf(high));
        r.put("lowPressure", String.valueOf(low));
        r.put("heartRate", String.valueOf(heartRate));
        String level = String.valueOf(Appraisal.pressureLevel(high, low));
        r.put("diseaseLevel", level);
        r.put("level", level);
        return r;
    }

    public Map<String, Object> addSugar(String personId, double value, int state, long createTime, String source) {
        Map<String, Object> r = reading(personId, "1", createTime, source);
        r.put("bloodSugar", String.format("%.1f", value));
        r.put("state", String.valueOf(state));
        String level = String.valueOf(Appraisal.sugarLevel(value, state));
        r.put("diseaseLevel", level);
        r.put("level", level);
        return r;
    }

    public Map<String, Object> addTemperature(String personId, double t, long createTime, String source) {
        Map<String, Object> r = reading(personId, "2", createTime, source);
        r.put("temperature", String.format("%.1f", t));
        String level = String.valueOf(Appraisal.temperatureLevel(t));
        r.put("diseaseLevel", level);
        r.put("level", level);
        return r;
    }

    /** The newest reading of a kind for a person, or null. */
    public Map<String, Object> newestReading(String personId, String dataType) {
        Map<String, Object> best = null;
        for (Map<String, Object> r : readings) {
            if (personId.equals(r.get("personId")) && dataType.equals(r.get("dataType"))
                    && (best == null || toLong(r.get("createTime")) >= toLong(best.get("createTime")))) best = r;
        }
        return best;
    }

    static long toLong(Object o) {
        try {
            return Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- seed

    static final String[] NAMES = {"张建国", "李秀英", "王志强", "刘桂兰", "陈德明", "杨淑珍", "赵国华", "黄玉梅", "周建华", "吴秀兰",
            "徐文斌", "孙丽华", "马永福", "朱凤英", "胡振东", "郭美玲", "何家豪", "林晓燕", "罗志军", "高翠花",
            "郑海涛", "梁素芳", "谢长春", "宋春梅", "唐立新"};
    /** Tags by resident: 0 none, 1 高血压, 2 糖尿病, 3 both. */
    static final int[] TAGS = {3, 1, 2, 1, 0, 3, 1, 2, 0, 1, 2, 3, 1, 0, 2, 1, 3, 0, 1, 2, 1, 0, 3, 2, 1};
    static final String[] STREETS = {"幸福路", "建设街", "人民路", "和平里", "解放大道"};

    /** Seeds the data set; times are relative to now. The relay gets the chats and the video applications. */
    void seed(String baseUrl, Relay relay) {
        long now = System.currentTimeMillis();
        users.add(rec("id", DOCTOR_ID, "loginName", DOCTOR_LOGIN, "password", DOCTOR_PASSWORD, "name", "王明医生",
                "phone", DOCTOR_PHONE, "photo", baseUrl + "img/doctor.png", "imAccount", DOCTOR_IM, "sex", "1",
                "officeId", "10", "officeName", "城东社区卫生服务中心", "userType", "2", "workNo", "D0001",
                "summary", "从事社区全科医疗工作十五年，负责辖区居民慢性病管理。", "expert", "高血压、糖尿病等慢性病的诊治与随访管理",
                "doctorType", "1", "delFlag", "0"));
        Random rnd = new Random(7);
        for (int i = 0; i < NAMES.length; i++) {
            String id = String.valueOf(1001 + i);
            int age = 48 + (i * 7) % 35;
            Calendar birth = Calendar.getInstance();
            birth.add(Calendar.YEAR, -age);
            birth.add(Calendar.DAY_OF_YEAR, -(10 + i * 9));
            String birthStr = new SimpleDateFormat("yyyyMMdd").format(birth.getTime());
            boolean hyper = (TAGS[i] & 1) != 0, diab = (TAGS[i] & 2) != 0;
            String tags = hyper && diab ? "高血压,糖尿病" : hyper ? "高血压" : diab ? "糖尿病" : "";
            residents.add(rec("userId", id, "officeId", "10", "name", NAMES[i], "sex", i % 2 == 0 ? "1" : "0",
                    "age", String.valueOf(age), "birth", birthStr, "phone", "139" + String.format("%08d", 10001000 + i * 37),
                    "idCard", "110105" + birthStr + String.format("%04d", i),
                    "hypertension", hyper ? "1" : "0", "diabetes", diab ? "1" : "0", "headImg", "",
                    "currentAddressId", "3" + i, "currentAddress", "城东区" + STREETS[i % 5] + (i + 3) + "号",
                    "address", "城东区" + STREETS[i % 5] + (i + 3) + "号", "hasRecord", i % 4 == 3 ? "0" : "1",
                    "personTags", tags, "imAccount", "p" + id, "nation", "汉族", "height", String.valueOf(155 + i % 20),
                    "weight", String.valueOf(55 + i % 25), "source", "1", "status", "1", "createTime", time(now - 86400000L * (200 + i)),
                    "doctorId", i < 12 ? DOCTOR_ID : "2"));
        }
        // readings over the last 7 days for the first ten residents (1001 has every kind)
        for (int i = 0; i < 10; i++) {
            Map<String, Object> p = residents.get(i);
            String id = (String) p.get("userId");
            boolean hyper = "1".equals(p.get("hypertension")), diab = "1".equals(p.get("diabetes"));
            for (int d = 6; d >= 0; d--) {
                long day = startOfDay(now) - 86400000L * d;
                // today's readings stay today and in the past, also in the first hours after midnight
                long latest = d == 0 ? Math.max(day, now - 1000L) : Long.MAX_VALUE;
                if (d == 0) day = Math.max(day, Math.min(day + 3600000L * 7, now - 60000L * 130));
                else day += 3600000L * 8;
                if (hyper || i % 3 == 0) {
                    addPressure(id, (hyper ? 128 : 112) + rnd.nextInt(hyper ? 40 : 16), (hyper ? 80 : 68) + rnd.nextInt(hyper ? 22 : 12),
                            62 + rnd.nextInt(44), Math.min(day, latest), "2");
                }
                if (diab || i == 0) {
                    addSugar(id, 4.8 + rnd.nextInt(40) / 10.0, 1, Math.min(day + 600000L, latest), "2");
                    if (d % 2 == 0) addSugar(id, 6.5 + rnd.nextInt(60) / 10.0, 2, Math.min(day + 3600000L * 2, latest), "2");
                }
                if (i < 3 && d % 3 == 0) addTemperature(id, 36.2 + rnd.nextInt(15) / 10.0, Math.min(day + 1200000L, latest), "1");
            }
        }
        // follow-ups of the three types
        String[] ways = {"1", "2", "3"};
        for (int i = 0; i < 14; i++) {
            Map<String, Object> p = residents.get(i);
            int type = "1".equals(p.get("hypertension")) ? 1 : "1".equals(p.get("diabetes")) ? 2 : 3;
            for (int k = 0; k < (i == 0 ? 3 : 2); k++) {
                int t = i == 0 ? k + 1 : type;
                long when = now - 86400000L * (5 + 30L * k + i * 4);
                followUps.add(rec("sfId", nextId(), "personId", p.get("userId"), "name", p.get("name"),
                        "personTags", p.get("personTags"), "followType", String.valueOf(t), "visitedType", ways[(i + k) % 3],
                        "objective", String.valueOf(1 + (i + k) % 3), "state", k == 1 && i % 5 == 4 ? "3" : "1",
                        "highPressure", t == 1 ? String.valueOf(125 + (i * 3) % 30) : "",
                        "lowPressure", t == 1 ? String.valueOf(78 + (i * 5) % 15) : "",
                        "fastingBloodSugar", t == 2 ? String.format("%.1f", 5.6 + (i % 6) * 0.7) : "",
                        "recordTime", time(when), "sfDate", time(when).substring(0, 10), "doctorId", DOCTOR_ID));
            }
        }
        // goods
        String[][] items = {{"鱼跃", "电子血压计 YE660D", "299.00", "台"}, {"欧姆龙", "上臂式血压计 U10", "399.00", "台"},
                {"三诺", "安稳血糖仪套装", "168.00", "套"}, {"三诺", "血糖试纸 50片", "69.00", "盒"}, {"罗氏", "卓越血糖试纸", "118.00", "盒"},
                {"鱼跃", "红外额温枪", "89.00", "个"}, {"欧姆龙", "电子体温计", "39.00", "支"}, {"汤臣倍健", "鱼油软胶囊", "158.00", "瓶"},
                {"同仁堂", "西洋参片", "128.00", "盒"}, {"鱼跃", "制氧机 8F-3AW", "2980.00", "台"}, {"可孚", "医用外科口罩 50只", "29.90", "盒"},
                {"可孚", "医用血压袖带", "49.00", "条"}, {"海氏海诺", "医用棉签", "9.90", "包"}, {"云南白药", "创可贴 100片", "19.90", "盒"},
                {"碧生源", "无糖燕麦片", "45.00", "袋"}, {"修正", "木糖醇饼干", "32.00", "盒"}, {"鱼跃", "家用雾化器", "259.00", "台"},
                {"乐心", "体脂秤", "99.00", "台"}, {"九安", "腕式血压计", "189.00", "台"}, {"稳健", "医用护腰", "78.00", "条"},
                {"欧姆龙", "低频治疗仪", "499.00", "台"}, {"三诺", "采血针 100支", "25.00", "盒"}, {"北京", "降压茶 30袋", "58.00", "盒"},
                {"鱼跃", "轮椅 H051", "680.00", "台"}};
        for (int i = 0; i < items.length; i++) {
            String[] g = items[i];
            goods.add(rec("id", String.valueOf(8001 + i), "productCode", "P" + (8001 + i), "brand", g[0], "productName", g[1],
                    "price", g[2], "originalPrice", g[2], "unit", g[3], "specifications", "1" + g[3], "productPic", "",
                    "stock", String.valueOf(20 + i), "saleCount", String.valueOf(i * 13 % 97), "expressFee", i % 4 == 0 ? "8" : "0",
                    "integral", String.valueOf(i % 3 == 0 ? 10 : 0), "state", i == 21 ? "0" : "1", "isDivide", i == 22 ? "0" : "1",
                    "type", "1", "isVirtual", "0", "productInfo", g[0] + g[1], "createTime", time(now - 86400000L * (60 - i))));
        }
        // chats: a few conversations, then the video applications (open ones from 1002 and 1006, a refused one from 1003)
        String[][] chats = {{"1001", "王医生，我最近早上血压有点高，需要加药吗？", "先别自行加药，连续测三天早晚血压，我看看数据。", "好的，谢谢医生"},
                {"1002", "医生您好，我想预约下周的随访。", "可以，下周二上午来中心就行。", ""},
                {"1003", "血糖仪的试纸用完了，哪里能买？", "可以在我推荐的商品里买，我发给您。", ""},
                {"1004", "今天测的血压是135/85，正常吗？", "", ""},
                {"1006", "医生，我这两天头有点晕。", "建议测一下血压，必要时视频问诊。", "好的"}};
        for (int i = 0; i < chats.length; i++) {
            String patient = "p" + chats[i][0];
            long t = now / 1000 - 3600L * (30 - i * 5);
            for (int k = 1; k < 4; k++) {
                if (chats[i][k].isEmpty()) continue;
                relay.seed(k == 2 ? DOCTOR_IM : patient, k == 2 ? patient : DOCTOR_IM, Relay.TEXT, chats[i][k], "", t + k * 300);
            }
        }
        relay.seed("p1003", DOCTOR_IM, Relay.CUSTOM, "", Relay.stateData(0, "", "1003"), now / 1000 - 7200);
        Map<String, Object> refused = applications.get(applications.size() - 1);
        refused.put("state", "1");
        refused.put("refuseDescribe", "今天门诊已满，请明天再申请");
        refused.put("videoInviteMsgId", "");
        relay.seed(DOCTOR_IM, "p1003", Relay.CUSTOM, "", Relay.stateData(1, "今天门诊已满，请明天再申请", ""), now / 1000 - 7000);
        relay.seed("p1002", DOCTOR_IM, Relay.CUSTOM, "", Relay.stateData(0, "", "1002"), now / 1000 - 1800);
        relay.seed("p1006", DOCTOR_IM, Relay.CUSTOM, "", Relay.stateData(0, "", "1006"), now / 1000 - 600);
    }

    static long startOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
