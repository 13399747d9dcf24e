package welritec.design.app.data.model

/**
 * Declares no members; Daily only names the type.
 */
class Temp
