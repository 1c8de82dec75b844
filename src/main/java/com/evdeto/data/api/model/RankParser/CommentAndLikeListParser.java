/*
 * Groups a list of LikeParser entries, a list of CommentParser entries and one DetailParser. Each
 * setter stores its argument as given and each getter returns it, null until set.
 */
package com.evdeto.data.api.model.RankParser;

import com.evdeto.data.api.model.SuperParser;

import java.util.List;

public class CommentAndLikeListParser extends SuperParser {

    private List<LikeParser> likeList;

    public List<LikeParser> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<LikeParser> likeList) {
        this.likeList = likeList;
    }


    private List<CommentParser> commentList;

    public List<CommentParser> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentParser> commentList) {
        this.commentList = commentList;
    }

    private DetailParser detail;

    public DetailParser getDetail() {
        return detail;
    }

    public void setDetail(DetailParser detail) {
        this.detail = detail;
    }


    /**
     * DetailParser is static, so it can be created without a CommentAndLikeListParser instance,
     * and it declares no fields of its own.
     */
    public static class DetailParser {


    }
}
