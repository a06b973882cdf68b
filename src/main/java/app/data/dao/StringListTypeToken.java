package app.data.dao;

import java.util.List;

/**
 * Captures List<? extends String> as a runtime type, read through getType() in jsonToList.
 */
public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {

}
