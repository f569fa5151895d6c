/*
 * Stores each local user as one ORMLite row in the persioner table and can turn it into the
 * server-style AppLoginBean. Only fields marked @DatabaseField are saved. getUserInfoBean builds
 * its bean on the first call and then copies the profile fields into it again on every call.
 * Weight reaches the cached bean only when the bean is first made or through setWeight. All
 * getters and setters are plain field access except setWeight.
 */
package cn.sellazo.framework.base.model;

import cn.sellazo.mvp.user.login.model.AppLoginBean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 描述：本地保存的用户（主用户与家庭成员）。主用户 parentId 与 subId 相同；select 为 1 的是当前用户。
 */
@DatabaseTable(tableName = "persioner")
public class Persioner extends SerModel {

    /**
     * ORMLite assigns this on insert, so a Persioner that has not been saved still has id 0.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * A plain int column. Nothing in this class keeps just one row at 1, so code that marks a user
     * as current must clear the others itself.
     */
    @DatabaseField
    private int select;

    @DatabaseField
    private String userId;

    @DatabaseField
    private String subId;

    @DatabaseField
    private String parentId;

    @DatabaseField
    private String name;

    @DatabaseField
    private String nickName;

    @DatabaseField
    private String gender;

    @DatabaseField
    private String birthday;

    /**
     * Height, weight and targetWeight are stored as strings exactly as set; nothing here parses or
     * checks them as numbers.
     */
    @DatabaseField
    private String height;

    @DatabaseField
    private String weight;

    @DatabaseField
    private String targetWeight;

    @DatabaseField
    private String headUrl;

    @DatabaseField
    private String mainHeadUrl;

    @DatabaseField
    private String mainNickName;

    @DatabaseField
    private String phone;

    @DatabaseField
    private String token;

    @DatabaseField
    private String userType;

    @DatabaseField
    private String isAttest;

    /** 服务器格式的用户信息（含最近一次的身体数据），由本地字段生成，不入库 */
    private AppLoginBean userInfoBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
        // getUserInfoBean copies weight only once, when it creates the bean, so this is where the
        // body-info weight stays in step. Example: the bean is built with weight 60, then
        // setWeight("58") sets both this field and the bean to 58. If the bean was never built,
        // the null check skips the update and the bean later starts at 58.
        if (userInfoBean != null) {
            userInfoBean.getmBodyInfo().setmWeight(weight);
        }
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMainHeadUrl() {
        return mainHeadUrl;
    }

    public void setMainHeadUrl(String mainHeadUrl) {
        this.mainHeadUrl = mainHeadUrl;
    }

    public String getMainNickName() {
        return mainNickName;
    }

    public void setMainNickName(String mainNickName) {
        this.mainNickName = mainNickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getIsAttest() {
        return isAttest;
    }

    public void setIsAttest(String isAttest) {
        this.isAttest = isAttest;
    }

    public AppLoginBean getUserInfoBean() {
        // The first call creates the bean with a new body-info object holding the current weight.
        // Later calls return that same object, so changes a caller makes to it are kept.
        if (userInfoBean == null) {
            userInfoBean = new AppLoginBean();
            BodyInfoBean bodyInfo = new BodyInfoBean();
            bodyInfo.setmWeight(weight);
            userInfoBean.setmBodyInfo(bodyInfo);
        }
        // The body data is kept, because a measurement fills it in place; the other fields follow
        // the local ones on every call.
        userInfoBean.setId(subId);
        userInfoBean.setUserId(userId);
        userInfoBean.setParentId(parentId);
        userInfoBean.setUserName(name);
        userInfoBean.setNickName(nickName);
        userInfoBean.setSex(gender);
        userInfoBean.setBirthday(birthday);
        userInfoBean.setHeigth(height);
        userInfoBean.setHeadimgurl(headUrl);
        userInfoBean.setPhone(phone);
        userInfoBean.setToken(token);
        userInfoBean.setUserType(userType);
        userInfoBean.setIsAttest(isAttest);
        return userInfoBean;
    }
}
