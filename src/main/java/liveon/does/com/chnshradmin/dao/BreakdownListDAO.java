/*
 * Holds one breakdown entry's fields as strings, each with a getter and a setter; there is no
 * constructor, so every field starts null until it is set.
 */
package liveon.does.com.chnshradmin.dao;

public class BreakdownListDAO {

    /**
     * The fields are package-private, so classes in this package can read or write them without
     * going through the accessors.
     */
    String headname;
    String workstation;
    String expDate;
    /**
     * amount is text, so callers must parse it before summing; a non-numeric value is stored as
     * given.
     */
    String amount;
    String expDes;
    String breakdownId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBreakdownId() {
        return breakdownId;
    }

    public void setBreakdownId(String breakdownId) {
        this.breakdownId = breakdownId;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }


    public String getExpDes() {
        return expDes;
    }

    public void setExpDes(String expDes) {
        this.expDes = expDes;
    }


    public String getWorkstation() {
        return workstation;
    }

    public void setWorkstation(String workstation) {
        this.workstation = workstation;
    }


    public String getHeadname() {
        return headname;
    }

    public void setHeadname(String headname) {
        this.headname = headname;
    }

}
