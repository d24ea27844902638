/*
 * Carries one expense as five strings that are set and read back unchanged. Amount and date stay
 * text, so nothing here adds amounts or orders entries.
 */
package liveon.does.com.chnshradmin.dao;

/**
 * One expense entry. image is a file name under the files address, or empty.
 */
public class ExpenceListDAO {

    /**
     * When image is empty, the list shows the no_image placeholder instead of loading a receipt.
     */
    String head, amount, date, description, image;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
