package unnamed

// The services' HTTP annotations are Retrofit's own, which Retrofit reads when it builds a service.
typealias Get = retrofit2.http.GET
typealias Post = retrofit2.http.POST
typealias Body = retrofit2.http.Body
typealias HeaderMap = retrofit2.http.HeaderMap
typealias Path = retrofit2.http.Path
typealias Headers = retrofit2.http.Headers
typealias Multipart = retrofit2.http.Multipart
typealias Part = retrofit2.http.Part
typealias QueryMap = retrofit2.http.QueryMap
