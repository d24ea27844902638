/*
 * Holds one expense entry as eight strings, each with a getter and a setter, and no constructor.
 * Values are stored exactly as given, with no parsing or checks, so each reads null until its
 * setter runs.
 */
package liveon.does.com.chnshradmin.dao;

public class VhicalExpListDAO {

    String expenseId;
    /**
     * amount and reading are text, so totals or the difference between two readings need the
     * caller to parse them first.
     */
    String amount;
    String expdate;
    String narration;
    String expheadname;
    String reading;
    /**
     * Both image fields hold only strings; nothing here loads, checks or uploads an image.
     */
    String miloImage;
    String recieptImage;

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpdate() {
        return expdate;
    }

    public void setExpdate(String expdate) {
        this.expdate = expdate;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getExpheadname() {
        return expheadname;
    }

    public void setExpheadname(String expheadname) {
        this.expheadname = expheadname;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getMiloImage() {
        return miloImage;
    }

    public void setMiloImage(String miloImage) {
        this.miloImage = miloImage;
    }

    public String getRecieptImage() {
        return recieptImage;
    }

    public void setRecieptImage(String recieptImage) {
        this.recieptImage = recieptImage;
    }

}
