package org.brisaria.tool.sql.interfaces.join;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

public interface JoinIsNull<Children> extends ResolveFieldName {


    Children isNull(String field);

    default Children isNull(Enum<?> field) {
        return isNull(resolveFieldName(field));
    }

    default Children isNull(String as, Enum<?> field) {
        return isNull(resolveFieldName(as, field));
    }

    /**
     * The consumer is only handed to the implementor and is not run here.
     */
    Children isNull(Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children isNull(boolean condition, String field) {
        if (condition) {
            return isNull(field);
        }
        return CastUtils.cast(this);
    }

    default Children isNull(boolean condition, Enum<?> field) {
        if (condition) {
            return isNull(field);
        }
        return CastUtils.cast(this);
    }

    default Children isNull(boolean condition, String as, Enum<?> field) {
        if (condition) {
            return isNull(as, field);
        }
        return CastUtils.cast(this);
    }

    default Children isNull(boolean condition, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            return isNull(sqlBuilderConsumer);
        }
        return CastUtils.cast(this);
    }

}
