/*
 * Holds optional pairs of strings describing a planet, plus a moon list and extra entries, and
 * flattens whichever are present into one list. Construction fills any subset of fields, and
 * list() reads them in a fixed order.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class PlanetDescription(
    val lengthOfDay: Pair<String, String>? = null,
    val lengthOfYear: Pair<String, String>? = null,
    val distanceFromSun: Pair<String, String>? = null,
    val moons: Pair<String, List<AstronomicalObjects>>? = null,
    val weight: Pair<String, String>? = null,
    val planetSize: Pair<String, String>? = null,
    val oneWayLightToSun: Pair<String, String>? = null,
    val gravity: Pair<String, String>? = null,
    val dayTemperature: Pair<String, String>? = null,
    val nightTemperature: Pair<String, String>? = null,
    val surfaceTemperature: Pair<String, String>? = null,
    val aboutPlanet: Pair<String, String>? = null,
    val aboutRing: Pair<String, String>? = null,
    val aboutMoons: Pair<String, String>? = null,
    val observation: Pair<String, String>? = null,
    val aboutStructure: Pair<String, String>? = null,
    val aboutAtmosphere: Pair<String, String>? = null,
    val extraData: Map<String, String>? = null,
) {
    /**
     * Adds each non-null field in declaration order and skips nulls, so a description with every
     * field null yields an empty list.
     */
    fun list() : List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        lengthOfDay?.let { list.add(it) }
        lengthOfYear?.let { list.add(it) }
        distanceFromSun?.let { list.add(it) }
        // Moons are reduced to a count, so a pair holding two objects becomes (first, "2"), and an
        // empty list gives "0".
        moons?.let { list.add(Pair(it.first, it.second.size.toString())) }
        weight?.let { list.add(it) }
        planetSize?.let { list.add(it) }
        oneWayLightToSun?.let { list.add(it) }
        gravity?.let { list.add(it) }
        dayTemperature?.let { list.add(it) }
        nightTemperature?.let { list.add(it) }
        surfaceTemperature?.let { list.add(it) }
        aboutPlanet?.let { list.add(it) }
        aboutRing?.let { list.add(it) }
        aboutMoons?.let { list.add(it) }
        observation?.let { list.add(it) }
        aboutStructure?.let { list.add(it) }
        aboutAtmosphere?.let { list.add(it) }
        // Extra entries always come last, in the map's own iteration order.
        extraData?.let { list.addAll(it.toList()) }
        // Returns a read-only copy of the builder list.
        return list.toList()
    }
}
