package app.data.dao;

import java.util.List;

/**
 * Captures List<? extends String> as a runtime type, read through field b in jsonToList.
 */
public final class StringListTypeToken extends l.c.b.b0.a_2<List<? extends String>> {

}
