/*
 * Holds one community post: author id, nickname and avatar, creation time, location, text, an
 * optional video with its thumbnail, nine picture slots, and status flags and counters. Every
 * field except picList is a String; the flags use "1" for yes and "0" for no, and the counters are
 * kept as text. The accessors only read and write their fields, except getIsFabulous, which stores
 * "0" into an empty flag before returning it.
 */
package cn.sellazo.mvp.main.mine.community.fragment.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.framework.utils.StringUtils;

import java.util.List;

@SuppressWarnings("serial")
public class ArticleBean extends SerModel {
	
	private String id; //贴子ID
	private String userId; //发贴人ID
	private String nickName; //发贴人昵称
	private String headimgurl; //发贴人用户头像
	/**
	 * Kept as raw text; the adapter parses it with DateUtil.parseDate before showing a relative
	 * time.
	 */
	private String createTime; //发贴时间
	private String location; //发贴位置
	/**
	 * When this is non-empty, the adapter shows the video and skips the picture slots.
	 */
	private String videoPath;// 视频路径
	private String videoImg; //视频截图
	private String content; //发表内容
	/**
	 * The nine slots are read in order by the adapter, and empty slots are skipped rather than
	 * shown as blanks.
	 */
	private String picture1;
	private String picture2;
	private String picture3;
	private String picture4;
	private String picture5;
	private String picture6;
	private String picture7;
	private String picture8;
	private String picture9;

	/**
	 * Stored and returned as given, independently of the nine picture slots.
	 */
	private List<String> picList;//九宫格图片组
	private String isFabulous; //是否赞过(1是，0否)
	private String isFollow; //是否关注（1是，0否）
	/**
	 * The counters are text, and the adapter swaps a value of exactly "0" for a fixed label.
	 */
	private String commentnum; //评论数量
	private String forwardingnum; //转发数量
	private String greatnum; //点赞数量
	private String gradeId; //等级ID
	/**
	 * The adapter hides the top marker only when this equals "0".
	 */
	private String topNum ;// 置顶标识：1是，0否
	private String isVip;// 是否Vip：1是，0否


	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}
	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
	public String getTopNum() {
		return topNum;
	}

	public void setTopNum(String topNum) {
		this.topNum = topNum;
	}

	public String getGradeId() {
		return gradeId;
	}

	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	public List<String> getPicList() {
		return picList;
	}

	public void setPicList(List<String> picList) {
		this.picList = picList;
	}

	/**
	 * An empty or null flag is replaced by "0" and written back, so every later read returns "0"
	 * until the setter changes it.
	 */
	public String getIsFabulous() {
		if (StringUtils.isEmpty(isFabulous)){
			isFabulous = "0";
		}
		return isFabulous;
	}

	public void setIsFabulous(String isFabulous) {
		this.isFabulous = isFabulous;
	}

	public String getIsFollow() {
		return isFollow;
	}
	
	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}
	
	public String getGreatnum() {
		return greatnum;
	}
	
	public void setGreatnum(String greatnum) {
		this.greatnum = greatnum;
	}
	
	public String getVideoImg() {
		return videoImg;
	}
	
	public void setVideoImg(String videoImg) {
		this.videoImg = videoImg;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public String getVideoPath() {
		return videoPath;
	}
	
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getPicture1() {
		return picture1;
	}
	
	public void setPicture1(String picture1) {
		this.picture1 = picture1;
	}
	
	public String getCommentnum() {
		return commentnum;
	}
	
	public void setCommentnum(String commentnum) {
		this.commentnum = commentnum;
	}
	
	public String getPicture5() {
		return picture5;
	}
	
	public void setPicture5(String picture5) {
		this.picture5 = picture5;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public String getForwardingnum() {
		return forwardingnum;
	}
	
	public void setForwardingnum(String forwardingnum) {
		this.forwardingnum = forwardingnum;
	}
	
	public String getPicture4() {
		return picture4;
	}
	
	public void setPicture4(String picture4) {
		this.picture4 = picture4;
	}
	
	public String getPicture3() {
		return picture3;
	}
	
	public void setPicture3(String picture3) {
		this.picture3 = picture3;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getPicture2() {
		return picture2;
	}
	
	public void setPicture2(String picture2) {
		this.picture2 = picture2;
	}
	
	public String getPicture9() {
		return picture9;
	}
	
	public void setPicture9(String picture9) {
		this.picture9 = picture9;
	}
	
	public String getPicture8() {
		return picture8;
	}
	
	public void setPicture8(String picture8) {
		this.picture8 = picture8;
	}
	
	public String getPicture7() {
		return picture7;
	}
	
	public void setPicture7(String picture7) {
		this.picture7 = picture7;
	}
	
	public String getPicture6() {
		return picture6;
	}
	
	public void setPicture6(String picture6) {
		this.picture6 = picture6;
	}
	
	public String getHeadimgurl() {
		return headimgurl;
	}
	
	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

}
