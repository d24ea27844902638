/*
 * Holds one row of today's attendance as plain strings filled through the setters and read back
 * unchanged by the getters. Nothing here parses or checks the values, so dates and times keep
 * whatever text they were given.
 */
package liveon.does.com.chnshradmin.dao;

/**
 * One employee's attendance today. empId is the code shown in the row; employeeId is the id the server knows the employee by.
 */
public class EmployeeListDAO {

    /**
     * The two ids are the other way round from DealerListDAO: here employeeId is the server's id
     * and empId is the code shown in the row, so anything passing an id on to another screen
     * should read employeeId.
     */
    String employeeId, empId, empName, mobileNum, attenDate, inTime, outTime;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getAttenDate() {
        return attenDate;
    }

    public void setAttenDate(String attenDate) {
        this.attenDate = attenDate;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
