/*
 * Entity for the department table joined in the mapper tests.
 */
package org.brisaria.tool.sql.mybatisplus;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Maps the class to table t_dept; the property id is the MyBatis-Plus default key.
 */
@TableName("t_dept")
public class Dept {

    public enum Field { id, name }

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
