/*
 * Carries six string fields with one setter and one getter each; with no constructor, any field
 * not yet set reads back as null.
 */
package liveon.does.com.chnshradmin.dao;

public class CommentDAO {
    /**
     * These are declared package-private on one line, so code in the same package can bypass the
     * setters. cmtimg holds only a string; no image is loaded here.
     */
    String title_name, cmt_date, cmt, cmtimg, cmttypename, cmt_status;

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public void setCmt_status(String cmt_status) {
        this.cmt_status = cmt_status;
    }

    public void setCmt_date(String cmt_date) {
        this.cmt_date = cmt_date;
    }

    public void setCmt(String cmt) {
        this.cmt = cmt;
    }

    public void setCmtimg(String cmtimg) {
        this.cmtimg = cmtimg;
    }

    public void setCmttypename(String cmttypename) {
        this.cmttypename = cmttypename;
    }

    public String getCmtimg() {
        return cmtimg;
    }

    public String getCmttypename() {
        return cmttypename;
    }

    public String getTitle_name() {
        return title_name;
    }

    public String getCmt_status() {
        return cmt_status;
    }

    public String getCmt_date() {
        return cmt_date;
    }

    public String getCmt() {
        return cmt;
    }

}
