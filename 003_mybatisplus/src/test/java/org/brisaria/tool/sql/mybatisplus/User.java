/*
 * Entity for table t_user, with one property per column plus deptName, which only columns selected
 * from joined tables can fill.
 */
package org.brisaria.tool.sql.mybatisplus;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName("t_user")
public class User {

    /**
     * Constants named after the properties, used as column references in conditions and ON
     * clauses.
     */
    public enum Field { id, userName, deptId, age }

    private Long id;
    private String userName;
    private Long deptId;
    private Integer age;
    /**
     * Kept out of the table mapping, so default selects never read it.
     */
    @TableField(exist = false)
    private String deptName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Join tests compare users in this id:userName:deptName form.
     */
    @Override
    public String toString() {
        return id + ":" + userName + ":" + deptName;
    }
}
