package org.brisaria.tool.sql.interfaces.join;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

public interface JoinIsNotNull<Children> extends ResolveFieldName {


    Children isNotNull(String field);

    default Children isNotNull(Enum<?> field) {
        return isNotNull(resolveFieldName(field));
    }

    default Children isNotNull(String as, Enum<?> field) {
        return isNotNull(resolveFieldName(as, field));
    }

    /**
     * In the subquery form the consumer is passed to the implementor and is not run by any method
     * in this interface.
     */
    Children isNotNull(Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children isNotNull(boolean condition, String field) {
        if (condition) {
            return isNotNull(field);
        }
        return CastUtils.cast(this);
    }

    default Children isNotNull(boolean condition, Enum<?> field) {
        if (condition) {
            return isNotNull(field);
        }
        return CastUtils.cast(this);
    }

    default Children isNotNull(boolean condition, String as, Enum<?> field) {
        if (condition) {
            return isNotNull(as, field);
        }
        return CastUtils.cast(this);
    }

    default Children isNotNull(boolean condition,
                               Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            return isNotNull(sqlBuilderConsumer);
        }
        return CastUtils.cast(this);
    }

}
