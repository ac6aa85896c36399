package com.garvinix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment of an app as the comments endpoints list it. A list whose first element has flag 0
 * means there are no comments; parent 0 marks a top-level comment, any other value the comment it
 * replies to.
 */
public class Comment {

    @SerializedName("flag")
    @Expose
    private Integer flag;
    @SerializedName("comment_id")
    @Expose
    private Integer commentID;
    @SerializedName("comment_author")
    @Expose
    private String commentAuthor;
    @SerializedName("comment_content")
    @Expose
    private String commentContent;
    @SerializedName("comment_date")
    @Expose
    private String commentDate;
    @SerializedName("parent")
    @Expose
    private Integer parent;
    @SerializedName("user_id")
    @Expose
    private Integer userID;
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("comment_vote_value")
    @Expose
    private String commentVoteValue;

    public Integer getFlag() {
        return flag;
    }

    public Integer getCommentID() {
        return commentID;
    }

    public String getCommentAuthor() {
        return commentAuthor;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public Integer getParent() {
        return parent;
    }

    public Integer getUserID() {
        return userID;
    }

    public Integer getRating() {
        return rating;
    }

    public String getUrl() {
        return url;
    }

    public String getCommentVoteValue() {
        return commentVoteValue;
    }
}
