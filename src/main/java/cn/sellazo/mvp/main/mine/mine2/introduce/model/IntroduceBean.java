/*
 * Serializable model of a user's introduction page: profile details, before-and-after weight and
 * fat figures, image and video addresses, and nested course and interview lists. Every scalar
 * value is kept as a String, so callers parse any numbers themselves. Most getters return the
 * stored field as it is. The two weight getters are the exception: they replace an empty value
 * with "0.0" and keep it.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.framework.utils.StringUtils;

import java.util.List;

public class IntroduceBean extends SerModel {
    private String age;
    private String location;
    /**
     * Getter and setter hand over this same list reference, so changes a caller makes to the
     * returned list show up in this bean.
     */
    private List<IntroduceCourses> courses;
    private List<IntroduceInterviews> interviews;
    private String backGroundImg;
    private String gradeName;
    private String birthday;
    private String gradeId;
    private String heigth;
    private String integral;
    /**
     * Kept as a String, not a boolean. The values it can take are set by whatever fills this bean,
     * not by this class.
     */
    private String isFollow;
    private String sex;
    private String introduction;
    private String fatAfter;
    private String afterWeight;
    private String nickName;
    private String registerDate;
    private String userId;
    private String beforeWeight;
    private String fatBefore;
    /**
     * Unlike afterWeight and beforeWeight, this getter has no fallback, so an unset value reads
     * back as null.
     */
    private String standardWeight;
    private String headimgurl;
    private String starBackGround;
    /**
     * Flag stored as a String, like isFollow; this class gives no meaning to its values.
     */
    private String isVip;
    private String videoImg;
    private String videoPath;

    public String getStandardWeight() {
        return standardWeight;
    }

    public void setStandardWeight(String standardWeight) {
        this.standardWeight = standardWeight;
    }

    public String getStarBackGround() {
        return starBackGround;
    }

    public void setStarBackGround(String starBackGround) {
        this.starBackGround = starBackGround;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<IntroduceCourses> getCourses() {
        return courses;
    }

    public void setCourses(List<IntroduceCourses> courses) {
        this.courses = courses;
    }

    public List<IntroduceInterviews> getInterviews() {
        return interviews;
    }

    public void setInterviews(List<IntroduceInterviews> interviews) {
        this.interviews = interviews;
    }

    public String getBackGroundImg() {
        return backGroundImg;
    }

    public void setBackGroundImg(String backGroundImg) {
        this.backGroundImg = backGroundImg;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getHeigth() {
        return heigth;
    }

    public void setHeigth(String heigth) {
        this.heigth = heigth;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFatAfter() {
        return fatAfter;
    }

    public void setFatAfter(String fatAfter) {
        this.fatAfter = fatAfter;
    }

    public String getAfterWeight() {
        // When StringUtils.isEmpty reports the value empty, the getter writes "0.0" into the field
        // before returning it. For example, after setAfterWeight("") the call returns "0.0", and
        // the field now holds "0.0" for every later read.
        if (StringUtils.isEmpty(afterWeight)) afterWeight = "0.0";
        return afterWeight;
    }

    public void setAfterWeight(String afterWeight) {
        this.afterWeight = afterWeight;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBeforeWeight() {
        // Same lazy fallback as getAfterWeight. An empty beforeWeight is overwritten with "0.0",
        // so the getter changes the bean's state the first time it meets an empty value.
        if (StringUtils.isEmpty(beforeWeight)) beforeWeight = "0.0";
        return beforeWeight;
    }

    public void setBeforeWeight(String beforeWeight) {
        this.beforeWeight = beforeWeight;
    }

    public String getFatBefore() {
        return fatBefore;
    }

    public void setFatBefore(String fatBefore) {
        this.fatBefore = fatBefore;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
