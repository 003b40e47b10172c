CREATE TABLE customer (
    id INT PRIMARY KEY,
    name VARCHAR(100) NOT NULL,
    favorite_genre VARCHAR(20)
);

CREATE TABLE movie (
    id INT PRIMARY KEY,
    title VARCHAR(200) NOT NULL,
    rating DOUBLE,
    genre VARCHAR(20) NOT NULL
);

CREATE TABLE watch_list (
    id INT AUTO_INCREMENT PRIMARY KEY,
    customer_id INT NOT NULL REFERENCES customer(id),
    movie_id INT NOT NULL REFERENCES movie(id)
);

CREATE TABLE review (
    id INT PRIMARY KEY,
    movie_id INT NOT NULL REFERENCES movie(id),
    reviewer VARCHAR(100),
    rating INT,
    comment VARCHAR(1000)
);
