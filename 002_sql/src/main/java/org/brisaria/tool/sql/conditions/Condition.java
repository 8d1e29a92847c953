package org.brisaria.tool.sql.conditions;

import org.brisaria.tool.sql.conditions.interfaces.And;
import org.brisaria.tool.sql.conditions.interfaces.ApplySql;
import org.brisaria.tool.sql.conditions.interfaces.Between;
import org.brisaria.tool.sql.conditions.interfaces.Eq;
import org.brisaria.tool.sql.conditions.interfaces.Exists;
import org.brisaria.tool.sql.conditions.interfaces.ExpressionSql;
import org.brisaria.tool.sql.conditions.interfaces.Ge;
import org.brisaria.tool.sql.conditions.interfaces.Gt;
import org.brisaria.tool.sql.conditions.interfaces.In;
import org.brisaria.tool.sql.conditions.interfaces.IsNotNull;
import org.brisaria.tool.sql.conditions.interfaces.IsNull;
import org.brisaria.tool.sql.conditions.interfaces.Le;
import org.brisaria.tool.sql.conditions.interfaces.Like;
import org.brisaria.tool.sql.conditions.interfaces.LikeLeft;
import org.brisaria.tool.sql.conditions.interfaces.LikeRight;
import org.brisaria.tool.sql.conditions.interfaces.Lt;
import org.brisaria.tool.sql.conditions.interfaces.Ne;
import org.brisaria.tool.sql.conditions.interfaces.Nested;
import org.brisaria.tool.sql.conditions.interfaces.NotBetween;
import org.brisaria.tool.sql.conditions.interfaces.NotExists;
import org.brisaria.tool.sql.conditions.interfaces.NotIn;
import org.brisaria.tool.sql.conditions.interfaces.NotLike;
import org.brisaria.tool.sql.conditions.interfaces.Or;

/**
 * SQL条件接口，支持条件拼接
 */
public interface Condition<Children> extends And<Children>, ApplySql<Children>, Between<Children>, Eq<Children>,
        Exists<Children>, ExpressionSql<Children>, Ge<Children>, Gt<Children>, Le<Children>, Lt<Children>, In<Children>,
        IsNull<Children>, IsNotNull<Children>, Like<Children>, LikeLeft<Children>, LikeRight<Children>, Nested<Children>,
        NotBetween<Children>, NotExists<Children>, NotIn<Children>, NotLike<Children>, Ne<Children>, Or<Children> {

}
