/*
 * Holds one related entity to join to a main table: its class, which of its fields to select, the
 * main table's foreign-key field and the related field to join on.
 */
package org.brisaria.tool.sql.singular.facade;

import java.util.Collection;

/**
 * 实体关系描述：主表通过外键字段关联的实体
 */
public class EntityRelationDescriptor {

    /**
     * 关联实体类
     */
    private final Class<?> entityClass;

    /**
     * 需要查询的关联实体字段
     */
    private final Collection<String> selectionFields;

    /**
     * 主表的外键字段
     */
    private final String foreignKeyField;

    /**
     * 关联实体的连接字段，为空时使用关联表的主键字段
     */
    private final String joinKeyField;

    /**
     * Arguments are stored without checks, and selectionFields is kept by reference, so later
     * changes the caller makes to that collection are visible through getSelectionFields.
     */
    public EntityRelationDescriptor(Class<?> entityClass, Collection<String> selectionFields,
                                    String foreignKeyField, String joinKeyField) {
        this.entityClass = entityClass;
        this.selectionFields = selectionFields;
        this.foreignKeyField = foreignKeyField;
        this.joinKeyField = joinKeyField;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public Collection<String> getSelectionFields() {
        return selectionFields;
    }

    public String getForeignKeyField() {
        return foreignKeyField;
    }

    public String getJoinKeyField() {
        return joinKeyField;
    }
}
