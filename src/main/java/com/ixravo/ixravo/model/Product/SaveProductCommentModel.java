package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.model.Users.UserRequestParam;

import ue.b_2;

public class SaveProductCommentModel extends UserRequestParam {

    /**
     * Each annotation repeats its field name as a string, and renaming the field leaves that
     * string unchanged.
     */
    @b_2("CommentText")
    public String CommentText;

    /**
     * A String here, while ProdDetailsParam holds ProductCategoryID as an Integer.
     */
    @b_2("ProductCategoryID")
    public String ProductCategoryID;

    @b_2("ProductID")
    public String ProductID;

    @b_2("CommentPhotoUUID")
    public String CommentPhotoUUID;

    @b_2("CommentVideoUUID")
    public String CommentVideoUUID;

    @b_2("CommentScore")
    public Integer CommentScore;


    public SaveProductCommentModel() {

    }


}
