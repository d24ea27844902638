/*
 * Holds a leave type's name and id as two private strings, null until set; the id is text, so two
 * ids must be compared with equals rather than ==.
 */
package liveon.does.com.chnshradmin.dao;

public class LeaveTypeDAO {

    private String leave_type;
    private String leave_typeid;

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public String getLeave_typeid() {
        return leave_typeid;
    }

    public void setLeave_typeid(String leave_typeid) {
        this.leave_typeid = leave_typeid;
    }
}
