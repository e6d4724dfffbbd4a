/*
 * Models one health measurement record, plus static helpers that label, judge and format readings.
 * A numeric type selects the kind of reading: 0 blood pressure, 1 blood sugar, 2 temperature, 3
 * ECG, 5 blood oxygen and 6 weight, per the labels below. The name, unit and label lookups all
 * switch on that same code. getBaseHealthInfoByBean builds an instance from another object's field
 * map, and getValue and getOtherValue fill empty readings from the typed fields and cache them.
 * The range checks compare integers against bound pairs from BaseConstant, and the warning helpers
 * wrap abnormal numbers in a red font tag.
 */
package com.landetor.lt.base.bean.recond;

import com.blankj.utilcode.util.StringUtils;
import com.landetor.lt.base.constants.BaseConstant;
import com.landetor.lt.common.util.ConvertUtils;
import com.landetor.lt.common.util.MapUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * Every field is a String or an int, so each one serializes directly.
 */
public class BaseHealthInfo implements Serializable {
    private String  time;
    private String  personId;
    private String  deviceSn;
    private String  diseaseLevel;//疾病级别
    private int     id;
    /**
     * Kind code for the reading. It is 0 when never set, which every lookup below treats as blood
     * pressure.
     */
    private int     type;
    private String measuretime;
    /**
     * Cached primary reading: getValue returns it when non-empty and otherwise rebuilds and stores
     * it.
     */
    private String value;
    private String unit;
    /**
     * Cached secondary reading, filled by getOtherValue from pulserate for type 0 when empty.
     */
    private String  otherValue;
    private String  otherUnit;
    private String  name;
    private String  otherName;
    private String  diastolicpressure;
    private String  systolicpressure;
    private String  pulserate;//脉率
    private String  bloodsugar;
    private String  measurestate;

    public String getTime() {
        return time==null?"":time;
    }

    public BaseHealthInfo setTime(String time) {
        this.time = time;
        return this;
    }

    public String getPersonId() {
        return personId==null?"":personId;
    }

    public BaseHealthInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getDeviceSn() {
        return deviceSn==null?"":deviceSn;
    }

    public BaseHealthInfo setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
        return this;
    }

    public String getDiseaseLevel() {
        return diseaseLevel==null?"":diseaseLevel;
    }

    public BaseHealthInfo setDiseaseLevel(String diseaseLevel) {
        this.diseaseLevel = diseaseLevel;
        return this;
    }

    public int getId() {
        return id;
    }

    public BaseHealthInfo setId(int id) {
        this.id = id;
        return this;
    }

    public int getType() {
        return type;
    }

    public BaseHealthInfo setType(int type) {
        this.type = type;
        return this;
    }

    public String getMeasuretime() {
        return measuretime==null?"":measuretime;
    }

    public BaseHealthInfo setMeasuretime(String measuretime) {
        this.measuretime = measuretime;
        return this;
    }

    /**
     * A non-empty value set here takes precedence over the pressure and sugar fields in getValue.
     */
    public BaseHealthInfo setValue(String value) {
        this.value = value;
        return this;
    }

    public BaseHealthInfo setName(String name) {
        this.name = name;
        return this;
    }

    public BaseHealthInfo setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public BaseHealthInfo setOtherName(String otherName) {
        this.otherName = otherName;
        return this;
    }

    public BaseHealthInfo setOtherUnit(String otherUnit) {
        this.otherUnit = otherUnit;
        return this;
    }

    public BaseHealthInfo setOtherValue(String otherValue) {
        this.otherValue = otherValue;
        return this;
    }

    public String getDiastolicpressure() {
        return diastolicpressure==null?"":diastolicpressure;
    }

    public BaseHealthInfo setDiastolicpressure(String diastolicpressure) {
        this.diastolicpressure = diastolicpressure;
        return this;
    }

    public String getSystolicpressure() {
        return systolicpressure==null?"":systolicpressure;
    }

    public BaseHealthInfo setSystolicpressure(String systolicpressure) {
        this.systolicpressure = systolicpressure;
        return this;
    }

    public String getPulserate() {
        return pulserate==null?"":pulserate;
    }

    public BaseHealthInfo setPulserate(String pulserate) {
        this.pulserate = pulserate;
        return this;
    }

    public String getBloodsugar() {
        return bloodsugar==null?"":bloodsugar;
    }

    public BaseHealthInfo setBloodsugar(String bloodsugar) {
        this.bloodsugar = bloodsugar;
        return this;
    }

    public String getMeasurestate() {
        return measurestate==null?"":measurestate;
    }

    public BaseHealthInfo setMeasurestate(String measurestate) {
        this.measurestate = measurestate;
        return this;
    }

    /**
     * If value is non-empty, it is returned unchanged. Otherwise it is built from type: type 0
     * joins systolic and diastolic, so 120 and 80 give "120/80". Type 1 returns bloodsugar as
     * stored, and any other type gives an empty string.
     */
    public String getValue() {
        String typeValue="";
        if(!StringUtils.isEmpty(value)){
            return value;
        }
        switch (type){
            case 0:
                typeValue = systolicpressure+"/"+diastolicpressure;
                break;
            case 1:
                typeValue = bloodsugar;
                break;
            default:
                typeValue= "";
                break;
        }
        // The built text is written back, so once a non-empty value is cached, later changes to
        // the pressure or sugar fields are not seen. An empty result is rebuilt on the next call.
        this.value = typeValue;
        return typeValue;
    }



    /**
     * The label comes from type alone via the static getName, so a type-1 record always reads as
     * blood sugar here.
     */
    public String getName() {
        return getName(type);
    }

    public String getUnit() {
        return getUnit(type);
    }

    public String getOtherName() {

        return getOtherName(type);
    }

    /**
     * Unlike the name and unit getters, this one returns the stored field, with an empty string
     * for null.
     */
    public String getOtherUnit() {
        return otherUnit==null?"":otherUnit;
    }

    /**
     * Only type 0 has a fallback: pulserate is used and cached, so a stored pulse of "72" makes
     * this return "72". Any other type caches and returns an empty string.
     */
    public String getOtherValue() {
        if(!StringUtils.isEmpty(otherValue)){
            return otherValue;
        }
        String typeValue="";
        switch (type){
            case 0:
                typeValue = pulserate;
                break;
            default:
                typeValue= "";
                break;
        }
        this.otherValue = typeValue;
        return typeValue;
    }

    //获取测量结果类型：0 正常，2 异常
    public static int  getResultType(int type,String value){
        // Type 0 treats "0" and "1" as normal. Type 2 shares the default branch, where only "0" is
        // normal. So (0, "1") gives 0, (2, "1") gives 2, and a null value gives 2 for any type.
        switch (type){
            case 0://血压
                return "0".equals(value)||"1".equals(value)?0:2;
            case 2: //体温
            default:
                return"0".equals(value)?0:2;
        }

    }

    /**
     * Copies recognised keys from the bean's field map into a new instance, and returns null for a
     * null bean. The checks run in a fixed order and later keys overwrite earlier ones, so this
     * order decides the final type and value.
     */
    public static BaseHealthInfo getBaseHealthInfoByBean(Object bean) {
        if (bean != null) {
            Map<String, String> fieldMap = MapUtil.objectToMap(bean);
            BaseHealthInfo baseHealthInfo = new BaseHealthInfo();
            // dataType is applied first, so the pressure and sugar keys below can override it.
            if (fieldMap.containsKey("dataType")) {
                baseHealthInfo.setType(ConvertUtils.string2int(fieldMap.get("dataType"),0));
            }
            if (fieldMap.containsKey("highPressure")) {
                baseHealthInfo.setSystolicpressure(fieldMap.get("highPressure"));
                baseHealthInfo.setValue(fieldMap.get("highPressure"));
                // A highPressure key forces type 0 whatever dataType said.
                baseHealthInfo.setType(0);
            }
            if (fieldMap.containsKey("lowPressure")) {
                baseHealthInfo.setDiastolicpressure(fieldMap.get("lowPressure"));
                // Replaces the value just set with the combined text, so highPressure 130 and
                // lowPressure 85 give "130/85".
                baseHealthInfo.setValue(fieldMap.get("highPressure")+"/"+fieldMap.get("lowPressure"));
            }
            if (fieldMap.containsKey("heartRate")) {
                baseHealthInfo.setPulserate(fieldMap.get("heartRate"));
                // Stored as both pulserate and otherValue, so getOtherValue returns it directly
                // without the type-based fallback.
                baseHealthInfo.setOtherValue(fieldMap.get("heartRate"));
            }
            if (fieldMap.containsKey("bloodSugar")) {
                baseHealthInfo.setBloodsugar(fieldMap.get("bloodSugar"));
                baseHealthInfo.setValue(fieldMap.get("bloodSugar"));
                // bloodSugar is checked after the pressure keys, so a map holding both ends with
                // type 1 and the sugar reading as value.
                baseHealthInfo.setType(1);
            }
            if (fieldMap.containsKey("state")) {
                baseHealthInfo.setMeasurestate(fieldMap.get("state"));
            }
            if (fieldMap.containsKey("diseaseLevel")) {
                baseHealthInfo.setDiseaseLevel(fieldMap.get("diseaseLevel"));
            }
            if (fieldMap.containsKey("createTimeStr")) {
                // createTimeStr feeds measuretime, while createTime feeds time; the two are kept
                // separately.
                baseHealthInfo.setMeasuretime(fieldMap.get("createTimeStr"));
            }
            if (fieldMap.containsKey("createTime")) {
                baseHealthInfo.setTime(fieldMap.get("createTime"));
            }
            if (fieldMap.containsKey("personId")) {
                baseHealthInfo.setPersonId(fieldMap.get("personId"));
            }
            if (fieldMap.containsKey("deviceSn")) {
                baseHealthInfo.setDeviceSn(fieldMap.get("deviceSn"));
            }
            return baseHealthInfo;
        }
        return null;
    }


    /**
     * 获取血压状态，1表示异常,否则为0
     */
    public static int getPressureState(int high ,int low){
        // Returns 1 if either side is out of range, so a normal systolic with an abnormal
        // diastolic still yields 1.
        return getLowPressureState(low)>0||getHighPressureState(high)>0?1:0;
    }

    /**
     * 低压是否异常
     */
    public static int getLowPressureState(int  nLowPressure){
        // Both bounds count as normal: only values below element 0 or above element 1 return 1. If
        // the pair were 60 and 90, then 90 would give 0 and 91 would give 1.
        return ((nLowPressure < BaseConstant.Companion.getVALUE_DIA_BLOOD_PRESSURE_RANGE()[0]) || (nLowPressure >
                BaseConstant.Companion.getVALUE_DIA_BLOOD_PRESSURE_RANGE()[1]))? 1: 0;
    }

    /**
     * 高压是否异常
     */
    public static int getHighPressureState(int  nHighPressure){
        // Same inclusive test, against the systolic bound pair.
        return ((nHighPressure < BaseConstant.Companion.getVALUE_SYS_BLOOD_PRESSURE_RANGE()[0]) || (nHighPressure >
                BaseConstant.Companion.getVALUE_SYS_BLOOD_PRESSURE_RANGE()[1]))?1:0;
    }

    /**
     * 高压超出范围就显示 <font color='#FF0000'>高压</font>
     */
    public static String getHighPressureWarning(int  nHighPressure){
        // An in-range number is returned as plain text. Otherwise it is wrapped in the red tag, so
        // an out-of-range 150 becomes "<font color='#FF0000'>150</font>".
        return getHighPressureState(nHighPressure)>0?("<font color='#FF0000'>"+nHighPressure+"</font>"):(""+nHighPressure);
    }
    /**
     * 低压超出范围就显示 <font color='#FF0000'>低压</font>
     */
    public static String getLowPressureWarning(int  nLowPressure){
        return getLowPressureState(nLowPressure)>0?("<font color='#FF0000'>"+nLowPressure+"</font>"):(""+nLowPressure);
    }
    /**
     * 血压值超出范围就显示 <font color='#FF0000'>高压/低压</font>
     */
    public static String getPressureWarning(int  nHighPressure,int nLowPressure){
        StringBuilder builder = new StringBuilder();
        // Each side is checked and coloured on its own, so only the abnormal number of the pair
        // turns red, and the slash is always plain.
        builder.append(getHighPressureState(nHighPressure)>0?("<font color='#FF0000'>"+nHighPressure+"</font>"):(""+nHighPressure));
        builder.append("/");
        builder.append(getLowPressureState(nLowPressure)>0?("<font color='#FF0000'>"+nLowPressure+"</font>"):(""+nLowPressure));
        return builder.toString();
    }

    /**
     * sugarType 不为0时显示 <font color='#FF0000'>血糖值</font>
     */
    public static String getSugarWrning(int  sugarType,String sugar){
        // Colour depends only on the caller's flag, not on the sugar text; a flag of 0 returns
        // sugar unchanged.
        return (sugarType!=0)?("<font color='#FF0000'>"+sugar+"</font>"):(sugar);
    }

    /**
     * 血糖值超出范围就显示 <font color='#FF0000'>血糖值</font>
     */
    public static String getSugarWrning(String sugar){
        // Parsed through ConvertUtils, with 0 passed as the fallback argument.
        float fsugar=ConvertUtils.string2float(sugar,0);
        // Unlike the pressure checks, both bounds are exclusive here: only a value strictly
        // between element 0 and element 1 stays plain, so a reading equal to either bound is
        // coloured.
        return ((fsugar>BaseConstant.Companion.getVALUE_BLOOD_RANGE()[0])&&(fsugar<BaseConstant.Companion.getVALUE_BLOOD_RANGE()[1]))?(sugar):("<font color='#FF0000'>"+sugar+"</font>");
    }

    /**
     * 体温超出范围就显示 <font color='#FF0000'>体温</font>
     * @param state  0 正常 ，其它为不正常
     */
    public static String getTemperatureWrning(int  state,String tmpStr){
        // As with the sugar flag overload, the caller's state alone decides the colour; the text
        // itself is never parsed.
        return (state!=0)?("<font color='#FF0000'>"+tmpStr+"</font>"):(tmpStr);
    }
    /**
     * 脉率是否异常
     */
    public static int getHeartRateState(int  nHeartRate){
        // Inclusive range test, like the pressure checks, against the heart-rate bound pair.
        return ((nHeartRate < BaseConstant.Companion.getVALUE_HEART_RATE_RANGE()[0]) || (nHeartRate >
                BaseConstant.Companion.getVALUE_HEART_RATE_RANGE()[1]))?1:0;
    }


    /**
     * Code 4 and any other unlisted code give an empty label, as in the other lookups.
     */
    public static String getName(int type) {
        String typeName="";
        switch (type){
            case 0:
                typeName = "血压";
                break;
            case 1:
                typeName = "血糖";
                break;
            case 2:
                typeName = "体温";
                break;
            case 3:
                typeName = "心电";
                break;
            case 5:
                typeName = "血氧";
                break;
            case 6:
                typeName = "体重";
                break;
            default:
                typeName= "";
                break;
        }
        return typeName;
    }

    /**
     * Labels the secondary reading: a heart-rate label for type 0, a pulse-rate label for type 5
     * and a per-minute count for type 3. All other codes give an empty string.
     */
    public static String getOtherName(int type) {
        String typeName="";
        switch (type){
            case 0: //血压
                typeName = "心率 (次/分)";
                break;
            case 1:
                typeName = "";
                break;
            case 2: //体温
                typeName = "";
                break;
            case 3: //心电
                typeName = "次/分";
                break;
            case 5: //血氧
                typeName = "脉率 (次/分)";
                break;
            case 6: //体重
                typeName = "";
                break;
            default:
                typeName= "";
                break;
        }
        return typeName;
    }

    /**
     * Unit text for the primary reading of each code; the count for type 3 shares its per-minute
     * text with getOtherName.
     */
    public static String getUnit(int type) {
        String typeName="";
        switch (type){
            case 0: //血压
                typeName = "mmHg";
                break;
            case 1: //血糖
                typeName = "mmol/L";
                break;
            case 2: //体温
                typeName = "℃";
                break;
            case 3: //心电
                typeName = "次/分";
                break;
            case 5: //血氧
                typeName = "%";
                break;
            case 6: //体重
                typeName = "KG";
                break;
            default:
                typeName= "";
                break;
        }
        return typeName;
    }

    /**
     * Names the primary measure. For type 0 it is the systolic label, matching the first half of
     * getValue's "systolic/diastolic" text.
     */
    public static String getUnitName(int type) {
        String typeName="";
        switch (type){
            case 0: //血压
                typeName = "收缩压";
                break;
            case 1: //血糖
                typeName = "血糖";
                break;
            case 2: //体温
                typeName = "体温";
                break;
            case 3: //心电
                typeName = "心率";
                break;
            case 5: //血氧
                typeName = "血氧";
                break;
            case 6: //体重
                typeName = "体重";
                break;
            default:
                typeName= "";
                break;
        }
        return typeName;
    }

    /**
     * Level 0 picks the first label (systolic, or fasting blood sugar) and any other level the
     * second (diastolic, or pre/post-meal/random blood sugar). Types other than 0 and 1 give an
     * empty string.
     */
    public static String getUnitNameByType(int type,int level) {
        String typeName="";
        switch (type){
            case 0: //血压
                typeName = level==0?"收缩压":"舒张压";
                break;
            case 1: //血糖
                typeName = level==0?"空腹血糖":"餐前/后/随机血糖";
                break;
            default:
                typeName= "";
                break;
        }
        return typeName;
    }
}
