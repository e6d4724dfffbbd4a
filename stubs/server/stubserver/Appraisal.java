// Stands in for the backend's assessment rules: levels, warnings and suggestions derived from a reading.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Threshold tables and texts. Levels follow the app's scales (RecondReportActivity.initStep,
 * BaseHealthInfo.getResultType): blood pressure -1 low, 0 normal, 1 high-normal, 2..4 grade 1..3;
 * blood sugar -1 low, 0 normal, 2 pre-diabetic, 3 diabetic, 4 critical; heart rate and temperature
 * -1 low, 0 normal, 1 high.
 */
public class Appraisal {
    /** Systolic / diastolic upper bounds (exclusive) of low, normal, high-normal, grade 1, grade 2 (mmHg). */
    static final int[] SYSTOLIC = {90, 120, 140, 160, 180};
    static final int[] DIASTOLIC = {60, 80, 90, 100, 110};
    static final int[] HEART_RATE = {60, 100};
    static final double[] TEMPERATURE = {36.0, 37.3};
    /**
     * Blood sugar bounds (mmol/L) of low, normal, pre-diabetic, diabetic by measuring period (the 1-based
     * state the app sends, BaseConstant.SUGAR_TIME_TYPE): row 0 fasting / before a meal (states 1, 3, 5),
     * row 1 after a meal, at bedtime or at random (the others).
     */
    static final double[][] SUGAR = {{3.9, 6.1, 7.0, 16.7}, {3.9, 7.8, 11.1, 16.7}};

    static final String[] PRESSURE_NAMES = {"血压偏低", "血压正常", "正常高值血压", "1级高血压（轻度）", "2级高血压（中度）", "3级高血压（重度）"};
    static final String[] PRESSURE_SUGGESTS = {
            "注意休息，适量增加饮水和盐分摄入，起身时动作放缓；如有头晕、乏力请及时就医。",
            "血压控制良好，请继续保持低盐饮食、规律作息和适量运动，定期监测血压。",
            "血压处于正常高值，请限盐限酒、控制体重、适量运动，每周至少监测两次血压。",
            "请低盐低脂饮食、戒烟限酒、规律运动，遵医嘱服用降压药物，每天监测血压。",
            "血压明显升高，请按时服用降压药物，避免情绪激动和劳累，尽快到门诊复诊调整用药。",
            "血压严重升高，请立即休息并尽快就医，警惕心脑血管意外。"};
    static final String[] SUGAR_NAMES = {"血糖偏低", "血糖正常", "", "糖尿病前期", "糖尿病血糖水平", "血糖危急值"};
    static final String[] SUGAR_SUGGESTS = {
            "请立即进食含糖食物或饮料，15分钟后复测；反复低血糖请及时就医调整用药。",
            "血糖控制良好，请保持均衡饮食和规律运动，定期监测血糖。",
            "",
            "请控制主食和甜食摄入，增加运动，定期复查血糖，预防糖尿病。",
            "请遵医嘱用药，控制饮食、规律运动，每天监测血糖并记录。",
            "血糖严重升高，请立即就医。"};
    static final String[] HEART_NAMES = {"心率偏慢", "心率正常", "心率偏快"};
    static final String[] TEMPERATURE_NAMES = {"体温偏低", "体温正常", "体温偏高"};

    static int band(double v, double[] bounds) {
        int i = 0;
        while (i < bounds.length && v >= bounds[i]) i++;
        return i;
    }

    static int band(int v, int[] bounds) {
        int i = 0;
        while (i < bounds.length && v >= bounds[i]) i++;
        return i;
    }

    /** -1 low, 0 normal, 1 high-normal, 2..4 grade 1..3: the higher category of the two values. */
    public static int pressureLevel(int high, int low) {
        int level = Math.max(band(high, SYSTOLIC), band(low, DIASTOLIC)) - 1;
        return level == 0 && (high < SYSTOLIC[0] || low < DIASTOLIC[0]) ? -1 : level;
    }

    public static int heartLevel(int rate) {
        return band(rate, HEART_RATE) - 1;
    }

    public static int temperatureLevel(double t) {
        return band(t, TEMPERATURE) - 1;
    }

    /** -1 low, 0 normal, 2 pre-diabetic, 3 diabetic, 4 critical (the app skips level 1 for sugar). */
    public static int sugarLevel(double value, int state) {
        int b = band(value, SUGAR[state == 1 || state == 3 || state == 5 ? 0 : 1]);
        return b == 0 ? -1 : b == 1 ? 0 : b;
    }

    static Map<String, Object> suggest(String type, int level, boolean warn, String description, String suggest) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", level + 10);
        s.put("type", type);
        s.put("level", level);
        s.put("warn", warn);
        s.put("description", description);
        s.put("suggest", suggest);
        s.put("author", "系统评估");
        s.put("createTime", Store.time(System.currentTimeMillis()));
        s.put("hisSick", 0);
        return s;
    }

    /** RecondSuggest {pressureSuggest, heartSuggest} of a blood-pressure reading. */
    public static Map<String, Object> pressureReport(Map<String, Object> reading) {
        int high = Store.toInt(reading.get("highPressure")), low = Store.toInt(reading.get("lowPressure"));
        int level = pressureLevel(high, low);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("pressureSuggest", suggest("bloodPressure", level, level != 0 && level != 1,
                "本次测量收缩压" + high + "mmHg、舒张压" + low + "mmHg，评估结果：" + PRESSURE_NAMES[level + 1] + "。",
                PRESSURE_SUGGESTS[level + 1]));
        int rate = Store.toInt(reading.get("heartRate"));
        int hl = heartLevel(rate);
        r.put("heartSuggest", suggest("heartRate", hl, hl != 0,
                "本次测量心率" + rate + "次/分，评估结果：" + HEART_NAMES[hl + 1] + "（正常范围" + HEART_RATE[0] + "-" + HEART_RATE[1] + "次/分）。",
                hl == 0 ? "" : "请注意休息，避免剧烈运动和情绪激动；如伴有胸闷、心悸请及时就医。"));
        return r;
    }

    /** BloodSuggest of a blood-sugar reading. */
    public static Map<String, Object> sugarReport(Map<String, Object> reading) {
        String value = String.valueOf(reading.get("bloodSugar"));
        int level = Store.toInt(reading.get("diseaseLevel"));
        return suggest("bloodSugar", level, level != 0,
                "本次测量血糖" + value + "mmol/L，评估结果：" + SUGAR_NAMES[level + 1] + "。", SUGAR_SUGGESTS[level + 1]);
    }
}
