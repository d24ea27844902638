/*
 * Holds a visit record's retailer name, date, purpose, image and rverifyid as strings with plain
 * accessors and no constructor, so each reads null until it is set.
 */
package liveon.does.com.chnshradmin.dao;

public class VRetailerDAO {

    String retailerName, date, visitFor;
    String image,rverifyid;

    public String getRverifyid() {
        return rverifyid;
    }

    public void setRverifyid(String rverifyid) {
        this.rverifyid = rverifyid;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVisitFor() {
        return visitFor;
    }

    public void setVisitFor(String visitFor) {
        this.visitFor = visitFor;
    }

    /**
     * image is only a string; nothing here checks what it refers to.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
