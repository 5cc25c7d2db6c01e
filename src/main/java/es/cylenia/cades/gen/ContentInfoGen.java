package es.cylenia.cades.gen;

/**
 * Generador del ContentInfo exterior de una firma CAdES. El ContentInfo final lo compone
 * iaik.cms.ContentInfo sobre el SignedData generado.
 */
public class ContentInfoGen {
}
