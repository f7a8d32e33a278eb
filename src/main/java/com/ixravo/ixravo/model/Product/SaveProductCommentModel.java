/*
 * Comment to save on a product, with text, category and product ids, photo and video UUIDs and a
 * score; it inherits the user request fields from UserRequestParam.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.model.Users.UserRequestParam;

import com.google.gson.annotations.SerializedName;

public class SaveProductCommentModel extends UserRequestParam {

    /**
     * Each SerializedName repeats its field name, so the Gson JSON key stays fixed even if the
     * Java field is later renamed.
     */
    @SerializedName("CommentText")
    public String CommentText;

    @SerializedName("ProductCategoryID")
    public String ProductCategoryID;

    @SerializedName("ProductID")
    public String ProductID;

    @SerializedName("CommentPhotoUUID")
    public String CommentPhotoUUID;

    @SerializedName("CommentVideoUUID")
    public String CommentVideoUUID;

    /**
     * Nullable Integer, so a comment without a score can leave it null instead of 0.
     */
    @SerializedName("CommentScore")
    public Integer CommentScore;


    public SaveProductCommentModel() {

    }


}
