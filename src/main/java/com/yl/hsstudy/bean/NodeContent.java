/*
 * Models one content item, deserialized from string and int fields, and derives display values
 * from it. Images arrive as one path string joined by "!!": getHtml turns it into img tags, and
 * getPics turns it into a cached list of full URLs that the style predicates classify by size.
 * Like and collect state live in int flags that the switch methods flip locally. The getWill
 * methods return the opposite value for the server, so they must be read before switching.
 */
package com.yl.hsstudy.bean;

import android.text.TextUtils;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.ContentNodeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NodeContent implements Serializable {
    /**
     * All text arrives as strings; is_reward counts as enabled only when it equals "1", and
     * likes_list holds user names joined by commas or by the 、 mark that like and cancelLike
     * write.
     */
    private String author,id, title,contents,type,status,path,options,top_icon,uuid,
            ctime,url,icon, content,likes_list,pic_url,
            operate_time,is_reward,//是否支持打赏
            release_time,//发布时间
            sum,
            zhname;
    /**
     * thumb and collect mean set only when equal to 1; thumb_count is changed locally by
     * switchLikeStatus and floored at zero there.
     */
    private int thumb,thumb_count,comment_count,is_submit,collect;
    private String unsubmit;
    private VideoPath video_path;
    private List<MonitorItem> cameras;

    private List<FunPhotos> quiz_pic;//趣味多图图片
    private List<FunAnswer> quiz_data;//趣味答题数据

    private String subject_name;//科目类型对应名

    public boolean isSupportExceptional(){
        return !TextUtils.isEmpty(getIs_reward())&&"1".equals(getIs_reward());
    }

    public String getIs_reward() {
        return is_reward;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    public List<FunPhotos> getQuiz_pic() {
        return quiz_pic;
    }

    public void setQuiz_pic(List<FunPhotos> quiz_pic) {
        this.quiz_pic = quiz_pic;
    }

    public List<FunAnswer> getQuiz_data() {
        return quiz_data;
    }

    public void setQuiz_data(List<FunAnswer> quiz_data) {
        this.quiz_data = quiz_data;
    }

    /**
     * Returns an Integer resource id when pic_url is null or empty and a base-URL-prefixed String
     * otherwise, so callers must handle both types.
     */
    public Object getPic_url() {
        if (TextUtils.isEmpty(pic_url)) {
            return R.mipmap.icon_default_man_head;
        } else {
            return Constant.getBaseUrl() + pic_url;
        }
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getZhname() {
        return null == zhname ? "" : zhname;
    }

    public void setZhname(String zhname) {
        this.zhname = zhname;
    }

    /**
     * Contents that already contain an img tag are returned as is, so images are not added twice.
     * Otherwise each "!!"-separated segment of path becomes an img tag with the base URL prefixed,
     * appended after the text. For example, contents "hi" with path "a.jpg!!b.jpg" yields "hi"
     * followed by two img tags.
     */
    public String getHtml() {
        String cont = getContents();
        //兼容详情页面已经被html标签修饰过的图文详情
        if (!TextUtils.isEmpty(cont) && cont.contains("<img")) {
            return cont;
        }
        String[] temp;
        if (TextUtils.isEmpty(path)) {
            return cont;
        }
        temp = path.split("!!");
        StringBuilder builder = new StringBuilder(cont);
        for (String string : temp) {
            builder.append("<img style=\"margin-top: 6px\" src=\"").append(Constant.getBaseUrl()).append(string).append("\" />");
        }
        return builder.toString();
    }

    /**
     * Cache filled by getPics and not cleared by setPath or setQuiz_pic, so those must be set
     * before the first call that fills it.
     */
    private List<String> mPics = new ArrayList<>(); // 图片路径集合

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setVideo_path(VideoPath video_path) {
        this.video_path = video_path;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContents() {
        // Treats both null and the literal text "null" as no content, returning an empty string;
        // getHtml depends on this because it passes the value straight to a StringBuilder.
        if ("null".equals(this.contents) || this.contents == null) return "";
        return contents;
    }

    public VideoPath getVideo_path() {
        return video_path;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getTop_icon() {
        return top_icon;
    }

    public void setTop_icon(String top_icon) {
        this.top_icon = top_icon;
    }

    public int getThumb() {
        return thumb;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public int getThumb_count() {
        return thumb_count;
    }

    public void setThumb_count(int thumb_count) {
        this.thumb_count = thumb_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getIs_submit() {
        return is_submit;
    }

    public void setIs_submit(int is_submit) {
        this.is_submit = is_submit;
    }

    public String getUnsubmit() {
        return unsubmit;
    }

    public void setUnsubmit(String unsubmit) {
        this.unsubmit = unsubmit;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return null == author ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public List<MonitorItem> getCameras() {
        return cameras;
    }

    public void setCameras(List<MonitorItem> cameras) {
        this.cameras = cameras;
    }

    public String getLikes_list() {
        // Converts commas to 、 for display only; the field keeps its commas until cancelLike
        // writes back the converted list.
        if (!TextUtils.isEmpty(likes_list) && likes_list.contains(",")) {
            return likes_list.replace(",", "、");
        } else {
            return likes_list;
        }
    }

    public void setLikes_list(String likes_list) {
        this.likes_list = likes_list;
    }

    public String getUuid() {
        return null == uuid ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 切换收藏状态
     */
    public void switchCollectStatus() {
        if (1 == collect) {
            this.collect = 0;
        } else {
            this.collect = 1;
        }
    }

    /**
     * 即将切换收藏状态-传给服务器
     */
    public String getWillCollectStatus() {
        // Returns the target state, the opposite of the current flag, so it must be read before
        // switchCollectStatus; after the switch it returns the old state again.
        return 1 == this.collect ? "0" : "1";
    }

    public int getCollectIcon() {
        return 1 == this.collect ? R.mipmap.icon_collection_on : R.mipmap.icon_collection;
    }

    public String getWillLikeStatus() {
        return thumb == 1 ? "0" : "1"; // 当前点赞状态为1就传取消点赞0，否则反之
    }

    /**
     * 切换点赞状态
     */
    public String switchLikeStatus(String userName) {
        // Flips thumb, moves thumb_count one step in the same direction and updates likes_list to
        // match. The count is floored at zero, so unliking at 0 still yields "0", while starting
        // from thumb 1 and a count of 5 yields "4".
        if (1 == this.thumb) {
            this.thumb = 0;
            this.thumb_count -= 1;
            cancelLike(userName);
            if (this.thumb_count < 0) this.thumb_count = 0;
        } else {
            this.thumb = 1;
            this.thumb_count += 1;
            like(userName);
        }
        return this.thumb_count + "";
    }

    private void like(String userName) {
        // Ignores an empty name, starts the list with the name when the list is empty, and
        // otherwise appends it after 、 only if the name is not already a substring of the list.
        if (TextUtils.isEmpty(userName)) return;
        if (TextUtils.isEmpty(likes_list)) {
            likes_list = userName;
            return;
        }
        boolean contains = likes_list.contains(userName);
        if (!contains) likes_list = likes_list + "、" + userName;
    }

    /**
     * 取消点赞，从点赞用户列表中移除登陆用户
     */
    private void cancelLike(String userName) {
        if (TextUtils.isEmpty(likes_list) || TextUtils.isEmpty(userName)) return;
        // Reads the list through getLikes_list, so commas are already 、, then removes the name
        // with one adjacent separator, trying a following separator first. Removing B from "A、B、C"
        // leaves "A、C", and from "A、B" leaves "A".
        String list = getLikes_list();
        if (list.contains(userName + "、"))
            likes_list = list.replace(userName + "、", "");
        else if (list.contains("、" + userName))
            likes_list = list.replace("、" + userName, "");
        else if (list.contains(userName))
            likes_list = list.replace(userName, "");
    }

    public int getLickIcon() {
        return 1 == this.thumb ? R.mipmap.icon_circledetails_like_on : R.mipmap.icon_circledetails_like;
    }

    public String getLickState() {
        return 1 == this.thumb ? "取消" : "点赞";
    }

    public String getVideoThumbnail() {
        // Returns null, not an empty string, when there is no video; getFirstImageUrl returns ""
        // in the same case.
        if (getVideo_path() == null) return null;
        return getVideo_path().getSnapshotUrl();
    }

    /**
     * 获取第一张图片的路径
     */
    public String getFirstImageUrl() {
        // 如果show_type不为空 视频类型填video_path 其他类型填icon
        if (TextUtils.isEmpty(show_type)) {
            // 如果对于为空的情况 类型为全屏视频或窗口视频的 取视频封面  否则取path
            if ("全屏视频".equals(type) || "窗口视频".equals(type)) {
                if (getVideo_path() == null) return "";
                return getVideo_path().getSnapshotUrl();
            } else {
                if (TextUtils.isEmpty(path)) return "";
                // Uses the first entry ContentNodeUtils.splitPath yields, and an empty string when
                // it gives null or nothing.
                List<String> list = ContentNodeUtils.splitPath(path);
                if (list == null || list.size() == 0) return "";
                return list.get(0);
            }
        } else {
            if (getVideo_path() != null) {
                return getVideo_path().getSnapshotUrl();
            }
            List<String> list = ContentNodeUtils.splitPath(icon);
            if (list == null || list.size() == 0) return "";
            return list.get(0);
        }
    }

    private String show_type;

    /**
     * 返回用于展示的内容
     */
    public String getShowContent() {
        // Uses the raw title field when it is non-empty; otherwise it falls back to getContents,
        // which maps null and "null" to an empty string.
        if (TextUtils.isEmpty(title)) return getContents();
        else return title;
    }

    /**
     * 是否是视频类型 true视频 false非
     */
    public boolean isVideoStyle() {
        return "全屏视频".equals(type) || "窗口视频".equals(type);
    }

    /**
     * 是否是趣味问答类型
     */
    public boolean isFunAnswer() {
        return "趣味答题".equals(type);
    }

    /**
     * 没有图片
     */
    public boolean isNoImageStyle() {
        // Together with the next two predicates, this splits every item that is neither video nor
        // fun quiz by image count (zero, one, more than one), so exactly one of the three holds
        // for such an item.
        return !isVideoStyle() && !isFunAnswer() && getPics().size() == 0;
    }

    /**
     * 一张图片
     */
    public boolean isOneImageStyle() {
        return !isVideoStyle() && !isFunAnswer() && getPics().size() == 1;
    }

    /**
     * 一张以上图片
     */
    public boolean isMultipleImageStyle() {
        return !isVideoStyle() && !isFunAnswer() && getPics().size() > 1;
    }

    /**
     * 获取图片路径集合
     */
    public List<String> getPics() {
        // A non-empty cache is returned without being rebuilt. For the multi-picture quiz type,
        // each quiz_pic entry gets the base URL prefix; for other types path is split on "!!", so
        // "x!!y" yields two URLs. A null or empty source returns the empty cache, and the build is
        // retried on the next call.
        if (mPics.size() != 0) return mPics;
        // 趣味多图
        if ("趣味多图".equals(getType())) {
            List<FunPhotos> quiz_pic = getQuiz_pic();
            if (quiz_pic == null) return mPics;
            mPics.clear();
            for (FunPhotos photos : quiz_pic) {
                mPics.add(Constant.getBaseUrl() + photos.getQuiz_pic());
            }
        } else {
            if (TextUtils.isEmpty(path)) return mPics;
            String[] split = path.split("!!");
            mPics.clear();
            for (String temp : split) {
                mPics.add(Constant.getBaseUrl() + temp);
            }
        }
        return mPics;
    }
}
