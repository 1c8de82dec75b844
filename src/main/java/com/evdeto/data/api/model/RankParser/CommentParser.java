/*
 * Holds one comment as content plus the poster's id, name and avatar and the id and name of the
 * user being replied to. The setters store values unchecked.
 */
package com.evdeto.data.api.model.RankParser;

import java.io.Serializable;

//评论
public class CommentParser implements Serializable {

    private String content;

    /**
     * The poster's user id, paired with postName and postAvatar for display.
     */
    private String postCustId;

    private String postName;

    private String postAvatar;

    /**
     * The reply target has an id and name but no avatar field.
     */
    private String replyCustId;

    private String replyName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPostCustId() {
        return postCustId;
    }

    public void setPostCustId(String postCustId) {
        this.postCustId = postCustId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostAvatar() {
        return postAvatar;
    }

    public void setPostAvatar(String postAvatar) {
        this.postAvatar = postAvatar;
    }

    public String getReplyCustId() {
        return replyCustId;
    }

    public void setReplyCustId(String replyCustId) {
        this.replyCustId = replyCustId;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }
}
