/*
 * Converts string lists to JSON text and back, creating a new Gson per call and using
 * StringListTypeToken to decode.
 */
package app.data.dao;

import com.google.gson.Gson;

import java.util.List;

public final class StringListConverter {
  public final String listToJson(List<String> list) {
    return new Gson().toJson(list, list.getClass());
  }

  public final List<String> jsonToList(String string) {
    return new Gson().fromJson(string, new StringListTypeToken().getType());
  }
}
