package app.data.dao;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

public final class StringListConverter {
  /**
   * Serializes using the list's runtime class as the type, so the declared String element type is
   * never consulted.
   */
  public final String listToJson(List<String> list) {
    l.c.b.i_2 gson = new l.c.b.i_2();
    Class type = list.getClass();
    StringWriter writer = new StringWriter();
    try {
      gson.e(list, type, gson.d(writer));
    } catch (IOException e) {
      throw new l.c.b.o_2(e);
    }
    return writer.toString();
  }

  public final List<String> jsonToList(String string) {
    l.c.b.i_2 gson = new l.c.b.i_2();
    Type type = new StringListTypeToken().b;
    StringReader stringReader = new StringReader(string);
    l.c.b.c0.a_2 reader = new l.c.b.c0.a_2(stringReader);
    reader.g = false;
    boolean isEmpty = true;
    // Parse leniently; an empty document gives a null result
    reader.g = true;
    Object result;
    try {
      // Peeking sets isEmpty false only once a token exists, so EOF before any token yields null
      // while EOF afterwards is an error.
      reader.P();
      isEmpty = false;
      result = gson.b(new l.c.b.b0.a_2<>(type)).a(reader);
    } catch (EOFException e) {
      if (!isEmpty) {
        throw new l.c.b.v(e);
      }
      result = null;
    } catch (IllegalStateException e) {
      throw new l.c.b.v(e);
    } catch (IOException e) {
      throw new l.c.b.v(e);
    } catch (AssertionError e) {
      AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
      error.initCause(e);
      throw error;
    } finally {
      // Leniency is switched off again even when parsing throws.
      reader.g = false;
    }
    if (result != null) {
      try {
        // Trailing tokens after a parsed value are rejected; a null result skips this check.
        if (reader.P() != l.c.b.c0.b.END_DOCUMENT) {
          throw new l.c.b.o_2("JSON document was not fully consumed.");
        }
      } catch (l.c.b.c0.d e) {
        throw new l.c.b.v(e);
      } catch (IOException e) {
        throw new l.c.b.o_2(e);
      }
    }
    return (List<String>) result;
  }
}
