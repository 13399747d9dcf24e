/*
 * Declares an empty class with no fields or behavior in this package.
 */
package welritec.design.app.data.model

class CoordinatesExternalSyntheticBackport0
