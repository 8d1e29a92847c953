/*
 * Builds an INSERT statement with optional handling of key conflicts. insertInto picks the table,
 * each fields overload replaces the column list, values appends rows as maps, and onConflict names
 * a constraint while doNothing or doUpdate chooses the action. doUpdate returns an inner builder
 * that collects SET items using the statement's parameter manager, and its end() returns to the
 * statement. beforeBuild emits the INSERT INTO and VALUES fragments and then, only if onConflict
 * was called, the ON CONFLICT ON CONSTRAINT clause followed by DO NOTHING or DO UPDATE with the
 * set list.
 */
package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.core.util.CollectionUtils;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.insert.StandardInsertIntoItem;
import org.brisaria.tool.sql.insert.StandardValuesItem;
import org.brisaria.tool.sql.interfaces.SqlParameterManagerAware;
import org.brisaria.tool.sql.interfaces.TokenSqlFragment;
import org.brisaria.tool.sql.interfaces.inset.InsertSql;
import org.brisaria.tool.sql.update.CompositeSetItem;
import org.brisaria.tool.sql.update.ExpressionSetItem;
import org.brisaria.tool.sql.update.SetItem;
import org.brisaria.tool.sql.update.StandardSetItem;
import org.brisaria.tool.sql.utils.CastUtils;

public abstract class AbstractInsertSql<C extends AbstractInsertSql<C>> extends CompositeSqlFragment implements InsertSql<C>, SqlParameterManagerAware {
    /**
     * 子类this
     */
    protected final C childThis = CastUtils.cast(this);

    /**
     * 待插入数据的表
     */
    private String table;

    /**
     * 待插入的字段名列表
     */
    private Collection<String> insertFields = Collections.emptyList();

    /**
     * 发生约束键冲突时需指定的约束名称
     */
    private String conflictConstraint;

    /**
     * 待插入的数据
     */
    private final Collection<Map<String, Object>> values = new ArrayList<>();

    /**
     * 是否有发生主键或唯一约束冲突处理
     */
    private boolean hasConflictHandling;

    /**
     * 更新记录的SQL，用于主键或唯一键冲突
     */
    private ConflictUpdateSql<C> conflictUpdateSql;

    /**
     * 是否忽略重复键冲突
     */
    private boolean ignoreConflict;

    /**
     * 获取实体对象的名称
     * @param entityClass 实体类
     * @return 表名
     */
    protected abstract String getTableName(Class<?> entityClass);

    @Override
    public C insertInto(Class<?> entityClass) {
        // The table name comes from the subclass's getTableName; neither overload validates it.
        this.table = getTableName(entityClass);
        return childThis;
    }

    @Override
    public C insertInto(String table) {
        this.table = table;
        return childThis;
    }

    @Override
    public C fields(String... fields) {
        // Arrays.asList returns a fixed-size list backed by the caller's array, so later writes to
        // that array change the columns.
        this.insertFields = Arrays.asList(fields);
        return childThis;
    }

    @Override
    public C fields(Enum<?>... fields) {
        // Enum::name yields the constant name unchanged; no case conversion happens here, unlike
        // the excluded side of setConflict.
        this.insertFields = Arrays.stream(fields).map(Enum::name).toList();
        return childThis;
    }

    @Override
    public C fields(Collection<String> fields) {
        // Copies the collection, so later changes to the caller's collection do not affect the
        // columns.
        this.insertFields = new ArrayList<>(fields);
        return childThis;
    }

    @Override
    public C fieldsEnum(Collection<Enum<?>> fields) {
        this.insertFields = fields.stream().map(Enum::name).toList();
        return childThis;
    }

    @Override
    public C values(Map<String, Object> value) {
        // Only a null map is rejected; an empty map is accepted as a row.
        if (value == null) {
            throw new SqlBuilderException("插入值Map不能为空");
        }
        this.values.add(value);
        return childThis;
    }

    @Override
    public C values(Collection<Map<String, Object>> values) {
        // A collection with no rows is rejected as a whole rather than skipped; the individual
        // maps are not checked for null here.
        if (CollectionUtils.isEmpty(values)) {
            throw new SqlBuilderException("插入值Map集合不能为空");
        }
        this.values.addAll(values);
        return childThis;
    }

    @Override
    public C onConflict(String constraintName) {
        // The constraint name is only checked at build time, where a blank name fails.
        this.conflictConstraint = constraintName;
        hasConflictHandling = true;
        return childThis;
    }

    @Override
    public C doNothing() {
        // Has effect only after onConflict, because beforeBuild reads ignoreConflict only inside
        // the conflict branch.
        ignoreConflict = true;
        return childThis;
    }

    @Override
    public ConflictUpdateSql<C> doUpdate() {
        // Each call creates a fresh builder, so set items added through an earlier doUpdate call
        // are dropped.
        ignoreConflict = false;
        conflictUpdateSql = new ConflictUpdateSqlImpl();
        return conflictUpdateSql;
    }

    @Override
    protected void beforeBuild() {
        // If fields was never called, the column list is the empty default; the table is passed as
        // set, even if still null.
        addSqlFragment(new StandardInsertIntoItem(table, insertFields));
        // Values receive the same parameter manager that the conflict set items use, so both share
        // one set of parameters.
        addSqlFragment(new StandardValuesItem(getSqlParameterManager(), insertFields, values));
        if (hasConflictHandling) {
            // For example, onConflict(" ") is accepted when called but fails here.
            if (StrUtils.isBlank(conflictConstraint)) {
                throw new SqlBuilderException("UPSERT语句冲突的约束名称不能为空");
            }
            addSqlFragment(new TokenSqlFragment("ON CONFLICT ON CONSTRAINT " + conflictConstraint));
            // The later call among doNothing and doUpdate wins, because each one rewrites
            // ignoreConflict. With neither called there is no update to emit.
            if (ignoreConflict) {
                addSqlFragment(new TokenSqlFragment("DO NOTHING"));
            } else {
                // Calling onConflict without doNothing or doUpdate reaches this branch with no
                // update builder and throws.
                if (conflictUpdateSql == null) {
                    throw new SqlBuilderException("冲突更新SQL必须设置更新项");
                }
                addSqlFragment(new TokenSqlFragment("DO UPDATE"));
                addSqlFragment(conflictUpdateSql);
            }
        }
    }

    /**
     * 插入SQL中当发生重复键冲突时指定更新操作的SQL实现
     */
    public class ConflictUpdateSqlImpl implements ConflictUpdateSql<C> {
        /**
         * 对应冲突的键字段构造的伪表
         */
        private static final String EXCLUDE_FIELD_PREFIX = "excluded.";

        /**
         * 待写入的更新项
         */
        private final Collection<SetItem> setItems = new ArrayList<>();

        /**
         * Returns the enclosing statement so the chain continues after the update items.
         */
        public C end() {
            return childThis;
        }

        @Override
        public ConflictUpdateSql<C> setConflict(String field, String excludedField) {
            // The target field is used as given, while excludedField is passed through
            // NamingCase.toUnderlineCase and prefixed with excluded., so only the right-hand side
            // is converted; the null args means the expression carries no parameters.
            setItems.add(new ExpressionSetItem(getSqlParameterManager(), field, EXCLUDE_FIELD_PREFIX + NamingCase.toUnderlineCase(excludedField), null));
            return this;
        }

        @Override
        public ConflictUpdateSql<C> setConflict(Enum<?> field, Enum<?> excludedField) {
            // Same as the String version, but both names come from Enum.name(), and only the
            // excluded one is converted.
            setItems.add(new ExpressionSetItem(getSqlParameterManager(), field.name(), EXCLUDE_FIELD_PREFIX + NamingCase.toUnderlineCase(excludedField.name()), null));
            return this;
        }

        @Override
        public ConflictUpdateSql<C> set(String field, String expression, Object... args) {
            // The expression text and its args go together into one item; this method does not
            // check them.
            setItems.add(new ExpressionSetItem(getSqlParameterManager(), field, expression, args));
            return this;
        }

        @Override
        public ConflictUpdateSql<C> set(Enum<?> field, String expression, Object... args) {
            setItems.add(new ExpressionSetItem(getSqlParameterManager(), field.name(), expression, args));
            return this;
        }

        @Override
        public ConflictUpdateSql<C> setValue(String field, Object value) {
            // Unlike the expression items, this passes a plain value for the field.
            setItems.add(new StandardSetItem(getSqlParameterManager(), field, value));
            return this;
        }

        @Override
        public ConflictUpdateSql<C> setValue(Enum<?> field, Object value) {
            setItems.add(new StandardSetItem(getSqlParameterManager(), field.name(), value));
            return this;
        }

        @Override
        public ConflictUpdateSql<C> setValues(Map<String, Object> fieldValueMap) {
            // Each entry goes through setValue, so the SET items follow the map's iteration order.
            for (Map.Entry<String, Object> entry : fieldValueMap.entrySet()) {
                setValue(entry.getKey(), entry.getValue());
            }
            return this;
        }

        @Override
        public ConflictUpdateSql<C> setValuesEnum(Map<Enum<?>, Object> fieldValueMap) {
            for (Map.Entry<Enum<?>, Object> entry : fieldValueMap.entrySet()) {
                // Dispatches to the Enum overload, so each key's name() becomes the field.
                setValue(entry.getKey(), entry.getValue());
            }
            return this;
        }

        @Override
        public String buildSqlFragment() {
            // Rejects an update with no set items, for example doUpdate().end() with no set calls.
            if (!ignoreConflict && setItems.isEmpty()) {
                throw new SqlBuilderException("冲突更新SQL必须设置更新项");
            }
            // A new composite is built from the current items on every call, so items added later
            // still appear.
            return new CompositeSetItem(setItems).buildSqlFragment();
        }
    }
}
