/*
 * Pairs an id with a name as two strings, both null until their setters run, with no checks on
 * either value.
 */
package liveon.does.com.chnshradmin.dao;

public class ComplainttypeDAO {

    String comtypeid, comtypename;

    public void setComtypeid(String comtypeid) {
        this.comtypeid = comtypeid;
    }

    public void setComtypename(String comtypename) {
        this.comtypename = comtypename;
    }

    public String getComtypeid() {
        return comtypeid;
    }

    public String getComtypename() {
        return comtypename;
    }

}
