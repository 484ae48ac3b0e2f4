// Stand-in for the AMap search SDK's SuggestionCity: the app only reads the (always empty) list.
package com.amap.api.services.core;

public class SuggestionCity {
}
