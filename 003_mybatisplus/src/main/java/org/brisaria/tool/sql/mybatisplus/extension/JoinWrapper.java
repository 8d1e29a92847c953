/*
 * Defines the contract for a join-capable query wrapper. It is the Join builder API with
 * self-referencing builder types, plus access to the generated join SQL and a flag recording
 * whether the default selected columns were cleared. Static helpers append column lists using the
 * shared separator.
 */
package org.brisaria.tool.sql.mybatisplus.extension;

import java.io.Serializable;
import java.util.Collection;

import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.sql.interfaces.Join;

/**
 * 关联查询Wrapper，用于构建联表查询SQL
 *
 * @param <JB> 子JoinBuilder类型，用于链式调用
 */
public interface JoinWrapper<
        C extends JoinWrapper<C, JB, JCB>,
        JB extends Join.JoinBuilder<JB, JCB, C>,
        JCB extends Join.JoinConditionBuilder<JCB, JB, C>>
        extends Join<C, JB, JCB>, Serializable {
    String FIELD_SEPARATOR = ", ";
    String TABLE_ALIAS_PREFIX = "t.";

    String getJoinSqlSegment();

    boolean isClearedDefaultSelectedFields();

    C clearDefaultSelectedFields();

    /**
     * Appends newFields to existedFields. A blank existing list yields only the new fields joined.
     * For example, "a, b" with {"c", "d"} gives "a, b, c, d", and null with {"c"} gives "c". The
     * Collection overload below behaves the same.
     */
    static String mergeSelectedFields(String existedFields, String[] newFields) {
        if (StrUtils.isNotBlank(existedFields)) {
            return existedFields + FIELD_SEPARATOR + String.join(FIELD_SEPARATOR, newFields);
        }
        return String.join(FIELD_SEPARATOR, newFields);
    }

    static String mergeSelectedFields(String existedFields, Collection<String> newFields) {
        if (StrUtils.isNotBlank(existedFields)) {
            return existedFields + FIELD_SEPARATOR + String.join(FIELD_SEPARATOR, newFields);
        }
        return String.join(FIELD_SEPARATOR, newFields);
    }

}
