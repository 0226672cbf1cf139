package developer;

import com.google.gson.Gson;

/**
 * Parses the popup's answer (GravityCalls.fromJson).
 */
class JsonConverter {
    final Gson gson = new Gson();
}
