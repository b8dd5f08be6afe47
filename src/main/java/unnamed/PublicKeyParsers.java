/*
 * Turns an encoded public key into KeyParameters, choosing a parser by the algorithm identifier
 * carried in the key. KEY_PARSERS is filled once in the static block. parsePublicKey looks up the
 * identifier's algorithm, passes the key to the matching KeyParser with a null second argument,
 * and throws IOException for an unregistered algorithm. Several identifiers share a parser class.
 * The two Xmss parsers accept either explicit algorithm parameters or an octet string whose
 * leading four bytes select a parameter set.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PublicKeyParsers
{
  /**
   * Raw static HashMap keyed by algorithm identifier. A later put for the same key replaces the
   * earlier parser.
   */
  public static Map KEY_PARSERS = new HashMap();
  
  static
  {
    // The two integer-key identifiers share IntegerKeyParser, which tells them apart through
    // ALGORITHM_CODES. XmssParser and XmssMtParser each serve two identifiers.
    KEY_PARSERS.put(KeyAlgorithmIds.integerKeyFirst, new IntegerKeyParser());
    KEY_PARSERS.put(KeyAlgorithmIds.integerKeySecond, new IntegerKeyParser());
    KEY_PARSERS.put(KeyAlgorithmIds.dhKey, new DhParser());
    KEY_PARSERS.put(KeyAlgorithmIds.rawKey, new RawKeyParser());
    KEY_PARSERS.put(KeyAlgorithmIds.xmss, new XmssParser());
    KEY_PARSERS.put(KeyAlgorithmIds.xmssMt, new XmssMtParser());
    KEY_PARSERS.put(ObjectIdentifiers.oidFirst, new XmssParser());
    KEY_PARSERS.put(ObjectIdentifiers.oidSecond, new XmssMtParser());
    KEY_PARSERS.put(SignatureAlgorithmIds.lms, new LmsParser());
    KEY_PARSERS.put(KeyAlgorithmIds.gost3410, new Gost3410Parser());
  }
  
  public static KeyParameters parsePublicKey(KeyDerWriter paramKeyDerWriter)
    throws IOException
  {
    AlgorithmIdentifierValue localAlgorithmIdentifierValue = paramKeyDerWriter.algorithm;
    KeyParser localKeyParser = (KeyParser)KEY_PARSERS.get(localAlgorithmIdentifierValue.algorithm);
    if (localKeyParser != null) {
      return localKeyParser.parse(paramKeyDerWriter, null);
    }
    // The message names the unrecognised algorithm so the failing key can be identified.
    throw new IOException(StringUtil.builder("algorithm identifier in public key not recognised: ").append(localAlgorithmIdentifierValue.algorithm).toString());
  }
  
  public static abstract class KeyParser
  {
    /**
     * parsePublicKey always passes null as the second argument.
     */
    public abstract KeyParameters parse(KeyDerWriter paramKeyDerWriter, Object paramObject)
      throws IOException;
  }
  
  public static class DhParser
    extends KeyParser
  {
    @Override
    public KeyParameters parse(KeyDerWriter paramKeyDerWriter, Object paramObject)
      throws IOException
    {
      // The key bytes come straight from the key data octets, and the algorithm parameters are
      // read as ConnectPayload to derive the tree digest.
      return new DhKeyParameters(paramKeyDerWriter.keyData.getOctets(), KeyUtils.treeDigestOf(ConnectPayload.getInstance(paramKeyDerWriter.algorithm.parameters)));
    }
  }
  
  public static class Gost3410Parser
    extends KeyParser
  {
    @Override
    public KeyParameters parse(KeyDerWriter paramKeyDerWriter, Object paramObject)
      throws IOException
    {
      // Unlike the DH and raw parsers, this parser reads the key body as structured data. It takes
      // n, t, the matrix and a digest looked up from the key's own digest algorithm identifier.
      CodeKeyInfo localCodeKeyInfo = CodeKeyInfo.getInstance(paramKeyDerWriter.parseKey());
      return new CodeKeyParameters(localCodeKeyInfo.n, localCodeKeyInfo.t, localCodeKeyInfo.matrix, KeyUtils.digestFor(localCodeKeyInfo.digest.algorithm));
    }
  }
  
  public static class IntegerKeyParser
    extends KeyParser
  {
    @Override
    public KeyParameters parse(KeyDerWriter paramKeyDerWriter, Object paramObject)
      throws IOException
    {
      AlgorithmIdentifierValue localAlgorithmIdentifierValue = paramKeyDerWriter.algorithm;
      // Unboxing the looked-up code throws NullPointerException when ALGORITHM_CODES has no entry
      // for the identifier.
      int i = (Integer)KeyUtils.ALGORITHM_CODES.get(localAlgorithmIdentifierValue.algorithm);
      byte[] arrayOfByte = paramKeyDerWriter.keyData.getBytes();
      return new IntegerKeyParameters(i, arrayOfByte);
    }
  }
  
  public static class LmsParser
    extends KeyParser
  {
    @Override
    public KeyParameters parse(KeyDerWriter paramKeyDerWriter, Object paramObject)
      throws IOException
    {
      byte[] arrayOfByte = OctetString.getInstance(paramKeyDerWriter.parseKey()).octets;
      // When the leading int is 1, the bytes after those four go to f.a. Any other value takes the
      // b.a path.
      if (BigIntOps.readInt(arrayOfByte, 0) == 1) {
        return org.bouncycastle.pqc.crypto.lms.f.a(ByteArrays.copyOfRange(arrayOfByte, 4, arrayOfByte.length));
      }
      // a 64-byte encoding carries a 4-byte prefix before the key
      if (arrayOfByte.length == 64) {
        arrayOfByte = ByteArrays.copyOfRange(arrayOfByte, 4, arrayOfByte.length);
      }
      return org.bouncycastle.pqc.crypto.lms.b.a(arrayOfByte);
    }
  }
  
  public static class RawKeyParser
    extends KeyParser
  {
    @Override
    public KeyParameters parse(KeyDerWriter paramKeyDerWriter, Object paramObject)
      throws IOException
    {
      return new RawKeyParameters(paramKeyDerWriter.keyData.getOctets());
    }
  }
  
  public static class XmssMtParser
    extends KeyParser
  {
    @Override
    public KeyParameters parse(KeyDerWriter paramKeyDerWriter, Object paramObject)
      throws IOException
    {
      // Non-null Pbkdf2Params make the parameter set from their iterationCount, keyLength and a
      // digest found by the name of their nested algorithm. The parsed key body then supplies
      // publicSeed and root.
      Pbkdf2Params localParams = Pbkdf2Params.getInstance(paramKeyDerWriter.algorithm.parameters);
      if (localParams != null)
      {
        org.bouncycastle.asn1.j localOid = localParams.parameters.algorithm;
        XmssKeyInfo localKeyInfo = XmssKeyInfo.getInstance(paramKeyDerWriter.parseKey());
        XmssMtParameters localMtParameters = new XmssMtParameters(localParams.iterationCount, localParams.keyLength, Digests.forName(KeyUtils.lookupAlgorithm(localOid).getName()));
        org.bouncycastle.pqc.crypto.xmss.g.b localBuilder = new org.bouncycastle.pqc.crypto.xmss.g.b(localMtParameters);
        localBuilder.c = org.bouncycastle.pqc.crypto.xmss.k.b(ByteArrays.copy(localKeyInfo.publicSeed));
        localBuilder.b = org.bouncycastle.pqc.crypto.xmss.k.b(ByteArrays.copy(localKeyInfo.root));
        return new org.bouncycastle.pqc.crypto.xmss.g(localBuilder, null);
      }
      byte[] arrayOfByte = OctetString.getInstance(paramKeyDerWriter.parseKey()).octets;
      // Otherwise the first four bytes of the octet string pick a parameter set from BY_ID, and
      // the whole array, including those four bytes, is stored in the builder.
      int i = BigIntOps.readInt(arrayOfByte, 0);
      XmssMtParameters localMtParameters = XmssMtParameters.BY_ID.get(i);
      org.bouncycastle.pqc.crypto.xmss.g.b localBuilder = new org.bouncycastle.pqc.crypto.xmss.g.b(localMtParameters);
      localBuilder.d = org.bouncycastle.pqc.crypto.xmss.k.b(arrayOfByte);
      return new org.bouncycastle.pqc.crypto.xmss.g(localBuilder, null);
    }
  }
  
  public static class XmssParser
    extends KeyParser
  {
    @Override
    public KeyParameters parse(KeyDerWriter paramKeyDerWriter, Object paramObject)
      throws IOException
    {
      // This parser splits two ways like XmssMtParser. VersionedEntry parameters give the index
      // and digest explicitly; without them, the octet string's leading int selects from
      // XmssParameters.BY_ID.
      VersionedEntry localEntry = VersionedEntry.getInstance(paramKeyDerWriter.algorithm.parameters);
      if (localEntry != null)
      {
        org.bouncycastle.asn1.j localOid = localEntry.digestAlgorithm.algorithm;
        XmssKeyInfo localKeyInfo = XmssKeyInfo.getInstance(paramKeyDerWriter.parseKey());
        XmssParameters localParameters = new XmssParameters(localEntry.index, Digests.forName(KeyUtils.lookupAlgorithm(localOid).getName()));
        org.bouncycastle.pqc.crypto.xmss.j.b localBuilder = new org.bouncycastle.pqc.crypto.xmss.j.b(localParameters);
        localBuilder.c = org.bouncycastle.pqc.crypto.xmss.k.b(ByteArrays.copy(localKeyInfo.publicSeed));
        localBuilder.b = org.bouncycastle.pqc.crypto.xmss.k.b(ByteArrays.copy(localKeyInfo.root));
        return new org.bouncycastle.pqc.crypto.xmss.j(localBuilder, null);
      }
      byte[] arrayOfByte = OctetString.getInstance(paramKeyDerWriter.parseKey()).octets;
      int j = BigIntOps.readInt(arrayOfByte, 0);
      XmssParameters localParameters = XmssParameters.BY_ID.get(j);
      org.bouncycastle.pqc.crypto.xmss.j.b localBuilder = new org.bouncycastle.pqc.crypto.xmss.j.b(localParameters);
      // The full array, including its leading four bytes, goes into field d, while the explicit
      // branch sets seed and root in c and b instead.
      localBuilder.d = org.bouncycastle.pqc.crypto.xmss.k.b(arrayOfByte);
      return new org.bouncycastle.pqc.crypto.xmss.j(localBuilder, null);
    }
  }
}
